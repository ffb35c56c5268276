package app.data.source;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import b0.b.c.o.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new MediaControllerHelper from the Context; PlayerModuleDefinition exposes it as
 * PlayerControls.
 */
public final class ContextFactory extends k_2 implements p<a, b0.b.c.l.a, MediaControllerHelper> {
    public static final ContextFactory INSTANCE = new ContextFactory();

    @Override
    public Object e(b0.b.c.o.a receiver, b0.b.c.l.a parameters) {
        a scope = (a) receiver;
        b0.b.c.l.a params = (b0.b.c.l.a) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        return new MediaControllerHelper((Context) scope.b(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public ContextFactory() {
        super(2);
    }
}
