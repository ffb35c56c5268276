package app.dao;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new ServiceBinder per call; ModuleDefinition exposes it as TrackSource.
 */
public final class ServiceFactory extends a0.o.c.k_2 implements a0.o.b.p<b0.b.c.o.a, b0.b.c.l.a, ServiceBinder> {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    @Override
    public Object e(b0.b.c.o.a receiver, b0.b.c.l.a parameters) {
        b0.b.c.o.a scope = (b0.b.c.o.a) receiver;
        // params is cast but never used to build the binder.
        b0.b.c.l.a params = (b0.b.c.l.a) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        return new ServiceBinder((Context) scope.b(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public ServiceFactory() {
        super(2);
    }
}
