package app.ui.viewmodel;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import app.dao.TrackSource;

/**
 * Builds a new SongViewModel around the TrackSource resolved from the scope; parameters are
 * ignored.
 */
public final class SongsViewModelDefinition extends k_2 implements p<b0.b.c.o.a, b0.b.c.l.a, SongViewModel> {
    public static final SongsViewModelDefinition INSTANCE = new SongsViewModelDefinition();

    public SongsViewModelDefinition() {
        super(2);
    }

    @Override // a0.o.b.p
    public SongViewModel e(b0.b.c.o.a scope, b0.b.c.l.a parameters) {
        return new SongViewModel((TrackSource) scope.b(Reflection.getOrCreateKotlinClass(TrackSource.class), null, null));
    }
}
