/*
 * Koin factory that builds a SongViewModel from the TrackSource in the scope and ignores the
 * DefinitionParameters; HomeViewModelDefinition resolves the same TrackSource for its song source.
 * It is registered with Factory kind, so each request builds a new SongViewModel.
 */
package app.ui.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.dao.TrackSource;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SongsViewModelDefinition extends Lambda<SongViewModel> implements Function2<Scope, DefinitionParameters, SongViewModel> {
    public static final SongsViewModelDefinition INSTANCE = new SongsViewModelDefinition();

    public SongsViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public SongViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new SongViewModel((TrackSource) scope.get(Reflection.getOrCreateKotlinClass(TrackSource.class), null, null));
    }
}
