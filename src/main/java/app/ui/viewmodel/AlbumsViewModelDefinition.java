/*
 * Koin factory function that builds an AlbumViewModel from the AlbumRepository found in the given
 * scope and ignores the DefinitionParameters. AppModuleDefinitions registers INSTANCE with Factory
 * kind, so each request for AlbumViewModel runs invoke again and returns a new view model.
 */
package app.ui.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.dao.AlbumRepository;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AlbumsViewModelDefinition extends Lambda<AlbumViewModel> implements Function2<Scope, DefinitionParameters, AlbumViewModel> {
    public static final AlbumsViewModelDefinition INSTANCE = new AlbumsViewModelDefinition();

    public AlbumsViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public AlbumViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new AlbumViewModel((AlbumRepository) scope.get(Reflection.getOrCreateKotlinClass(AlbumRepository.class), null, null));
    }
}
