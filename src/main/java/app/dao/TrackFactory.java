package app.dao;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new FavoriteDatabase per call; ModuleDefinition exposes it as MediaLibrary.
 */
public final class TrackFactory extends a0.o.c.k_2 implements a0.o.b.p<b0.b.c.o.a, b0.b.c.l.a, FavoriteDatabase> {
    public static final TrackFactory INSTANCE = new TrackFactory();

    @Override
    public Object e(b0.b.c.o.a receiver, b0.b.c.l.a parameters) {
        b0.b.c.o.a scope = (b0.b.c.o.a) receiver;
        // params is cast but never used to build the database.
        b0.b.c.l.a params = (b0.b.c.l.a) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        return new FavoriteDatabase((Context) scope.b(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public TrackFactory() {
        super(2);
    }
}
