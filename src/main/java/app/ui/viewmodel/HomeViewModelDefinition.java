package app.ui.viewmodel;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import app.dao.AlbumRepository;
import app.dao.ArtistRepository;
import app.dao.TrackSource;

/**
 * Builds a new HomeViewModel from three dependencies resolved from the scope, passed in the order
 * the constructor expects; parameters are ignored.
 */
public final class HomeViewModelDefinition extends k_2 implements p<b0.b.c.o.a, b0.b.c.l.a, HomeViewModel> {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override // a0.o.b.p
    public HomeViewModel e(b0.b.c.o.a scope, b0.b.c.l.a parameters) {
        return new HomeViewModel((TrackSource) scope.b(Reflection.getOrCreateKotlinClass(TrackSource.class), null, null), (AlbumRepository) scope.b(Reflection.getOrCreateKotlinClass(AlbumRepository.class), null, null), (ArtistRepository) scope.b(Reflection.getOrCreateKotlinClass(ArtistRepository.class), null, null));
    }
}
