package app.ui.viewmodel;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import app.dao.AlbumSource;

public final class PlaylistsViewModelDefinition extends k_2 implements p<b0.b.c.o.a, b0.b.c.l.a, FolderViewModel> {
    public static final PlaylistsViewModelDefinition INSTANCE = new PlaylistsViewModelDefinition();

    public PlaylistsViewModelDefinition() {
        super(2);
    }

    @Override // a0.o.b.p
    public FolderViewModel e(b0.b.c.o.a scope, b0.b.c.l.a parameters) {
        return new FolderViewModel((AlbumSource) scope.b(Reflection.getOrCreateKotlinClass(AlbumSource.class), null, null));
    }
}
