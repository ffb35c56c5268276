/*
 * Koin factory that builds a PlaylistViewModel around the PlaylistRepository resolved from the
 * scope and ignores the DefinitionParameters. It is registered with Factory kind and marked as a
 * view model, so every request runs invoke again and returns a new PlaylistViewModel.
 */
package app.ui.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.dao.PlaylistRepository;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PlaylistViewModelDefinition extends Lambda<PlaylistViewModel> implements Function2<Scope, DefinitionParameters, PlaylistViewModel> {
    public static final PlaylistViewModelDefinition INSTANCE = new PlaylistViewModelDefinition();

    public PlaylistViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public PlaylistViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new PlaylistViewModel((PlaylistRepository) scope.get(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, null));
    }
}
