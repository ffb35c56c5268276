package app.ui.viewmodel;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import app.dao.MediaLibrary;

/**
 * Builds a new FavoriteViewModel around the MediaLibrary resolved from the scope; parameters are
 * ignored.
 */
public final class FoldersViewModelDefinition extends k_2 implements p<b0.b.c.o.a, b0.b.c.l.a, FavoriteViewModel> {
    public static final FoldersViewModelDefinition INSTANCE = new FoldersViewModelDefinition();

    public FoldersViewModelDefinition() {
        super(2);
    }

    @Override // a0.o.b.p
    public FavoriteViewModel e(b0.b.c.o.a scope, b0.b.c.l.a parameters) {
        return new FavoriteViewModel((MediaLibrary) scope.b(Reflection.getOrCreateKotlinClass(MediaLibrary.class), null, null));
    }
}
