package app.ui.viewmodel;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import app.dao.MediaLibrary;
import app.data.source.MediaPlayerSource;

public final class MediaSessionDefinition extends k_2 implements p<b0.b.c.o.a, b0.b.c.l.a, SongDetailViewModel> {
    public static final MediaSessionDefinition INSTANCE = new MediaSessionDefinition();

    public MediaSessionDefinition() {
        super(2);
    }

    @Override // a0.o.b.p
    public SongDetailViewModel e(b0.b.c.o.a scope, b0.b.c.l.a parameters) {
        // Context is not registered in AppModuleDefinitions, so the scope must get it from another
        // module.
        return new SongDetailViewModel((MediaLibrary) scope.b(Reflection.getOrCreateKotlinClass(MediaLibrary.class), null, null), (MediaPlayerSource) scope.b(Reflection.getOrCreateKotlinClass(MediaPlayerSource.class), null, null), (Context) scope.b(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
