/*
 * Koin factory that builds a HomeViewModel from three scope lookups, TrackSource, AlbumRepository
 * and ArtistRepository, passed in the order the constructor takes them. The DefinitionParameters
 * are ignored. It is registered with Factory kind, so each request runs invoke and repeats all
 * three lookups; if any of them has no definition, resolution fails before the view model exists.
 */
package app.ui.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.dao.AlbumRepository;
import app.dao.ArtistRepository;
import app.dao.TrackSource;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class HomeViewModelDefinition extends Lambda<HomeViewModel> implements Function2<Scope, DefinitionParameters, HomeViewModel> {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public HomeViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new HomeViewModel((TrackSource) scope.get(Reflection.getOrCreateKotlinClass(TrackSource.class), null, null), (AlbumRepository) scope.get(Reflection.getOrCreateKotlinClass(AlbumRepository.class), null, null), (ArtistRepository) scope.get(Reflection.getOrCreateKotlinClass(ArtistRepository.class), null, null));
    }
}
