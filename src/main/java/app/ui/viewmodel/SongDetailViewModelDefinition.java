/*
 * Koin factory that builds a SongDetailViewModel from MediaLibrary, MediaPlayerSource and an
 * Android Context resolved from the scope, and ignores the DefinitionParameters. The Context
 * lookup needs some module to declare a Context definition, and without one resolution fails.
 * MediaLibrary and MediaPlayerSource are the same two dependencies that the player factory
 * resolves.
 */
package app.ui.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import app.dao.MediaLibrary;
import app.data.source.MediaPlayerSource;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SongDetailViewModelDefinition extends Lambda<SongDetailViewModel> implements Function2<Scope, DefinitionParameters, SongDetailViewModel> {
    public static final SongDetailViewModelDefinition INSTANCE = new SongDetailViewModelDefinition();

    public SongDetailViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public SongDetailViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new SongDetailViewModel((MediaLibrary) scope.get(Reflection.getOrCreateKotlinClass(MediaLibrary.class), null, null), (MediaPlayerSource) scope.get(Reflection.getOrCreateKotlinClass(MediaPlayerSource.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
