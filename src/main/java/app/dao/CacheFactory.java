package app.dao;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new MediaBrowserHelper; ModuleDefinition exposes it as AlbumRepository.
 */
public final class CacheFactory extends a0.o.c.k_2 implements a0.o.b.p<b0.b.c.o.a, b0.b.c.l.a, MediaBrowserHelper> {
    public static final CacheFactory INSTANCE = new CacheFactory();

    @Override
    public Object e(b0.b.c.o.a receiver, b0.b.c.l.a parameters) {
        b0.b.c.o.a scope = (b0.b.c.o.a) receiver;
        // params is cast but never used to build the helper.
        b0.b.c.l.a params = (b0.b.c.l.a) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        return new MediaBrowserHelper((Context) scope.b(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public CacheFactory() {
        super(2);
    }
}
