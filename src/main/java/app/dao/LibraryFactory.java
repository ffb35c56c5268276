package app.dao;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new PlaylistDatabase per call; ModuleDefinition exposes it as PlaylistRepository.
 */
public final class LibraryFactory extends a0.o.c.k_2 implements a0.o.b.p<b0.b.c.o.a, b0.b.c.l.a, PlaylistDatabase> {
    public static final LibraryFactory INSTANCE = new LibraryFactory();

    @Override
    public Object e(b0.b.c.o.a receiver, b0.b.c.l.a parameters) {
        b0.b.c.o.a scope = (b0.b.c.o.a) receiver;
        // params is cast but plays no part in construction.
        b0.b.c.l.a params = (b0.b.c.l.a) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        return new PlaylistDatabase((Context) scope.b(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public LibraryFactory() {
        super(2);
    }
}
