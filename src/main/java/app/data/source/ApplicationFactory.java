package app.data.source;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import android.app.Application;

import app.player.AudioPlayer;

import b0.b.c.o.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new AudioPlayer, exposed as Player; it needs the Application, not a plain Context.
 */
public final class ApplicationFactory extends k_2 implements p<a, b0.b.c.l.a, AudioPlayer> {
    public static final ApplicationFactory INSTANCE = new ApplicationFactory();

    @Override
    public Object e(b0.b.c.o.a receiver, b0.b.c.l.a parameters) {
        a scope = (a) receiver;
        b0.b.c.l.a params = (b0.b.c.l.a) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        return new AudioPlayer((Application) scope.b(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }

    public ApplicationFactory() {
        super(2);
    }
}
