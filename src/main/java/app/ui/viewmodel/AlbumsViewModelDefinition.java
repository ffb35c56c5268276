package app.ui.viewmodel;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import app.dao.AlbumRepository;

/**
 * Builds a new AlbumViewModel around the AlbumRepository resolved from the scope; parameters are
 * ignored.
 */
public final class AlbumsViewModelDefinition extends k_2 implements p<b0.b.c.o.a, b0.b.c.l.a, AlbumViewModel> {
    public static final AlbumsViewModelDefinition INSTANCE = new AlbumsViewModelDefinition();

    public AlbumsViewModelDefinition() {
        super(2);
    }

    @Override // a0.o.b.p
    public AlbumViewModel e(b0.b.c.o.a scope, b0.b.c.l.a parameters) {
        return new AlbumViewModel((AlbumRepository) scope.b(Reflection.getOrCreateKotlinClass(AlbumRepository.class), null, null));
    }
}
