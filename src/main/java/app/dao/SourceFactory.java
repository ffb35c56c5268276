package app.dao;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new FolderRepositoryImpl from a Context and a TrackSource.
 */
public final class SourceFactory extends a0.o.c.k_2 implements a0.o.b.p<b0.b.c.o.a, b0.b.c.l.a, FolderRepositoryImpl> {
    public static final SourceFactory INSTANCE = new SourceFactory();

    @Override
    public Object e(b0.b.c.o.a receiver, b0.b.c.l.a parameters) {
        b0.b.c.o.a scope = (b0.b.c.o.a) receiver;
        b0.b.c.l.a params = (b0.b.c.l.a) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // The TrackSource requested here comes from the ServiceBinder binding in ModuleDefinition.
        return new FolderRepositoryImpl((Context) scope.b(Reflection.getOrCreateKotlinClass(Context.class), null, null), (TrackSource) scope.b(Reflection.getOrCreateKotlinClass(TrackSource.class), null, null));
    }

    public SourceFactory() {
        super(2);
    }
}
