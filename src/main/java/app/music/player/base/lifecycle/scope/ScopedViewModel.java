package app.music.player.base.lifecycle.scope;

import t.a.a0_2;
import t.a.a1;
import t.a.f1;
import t.a.p;
import t.a.x_2;
import t.a.z_2;

import v.s.e;

import w.f.c.b.c0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for view models that launch work on coroutineScope; onDestroy passes scope to c0_2.r only
 * after the superclass teardown has run.
 */
public abstract class ScopedViewModel extends e {

    public final x_2 mainDispatcher;
    public final p scope;
    public final z_2 coroutineScope;

    public ScopedViewModel(x_2 mainDispatcher) {
        super();
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        this.mainDispatcher = mainDispatcher;
        // scope must be assigned before the next line, which reads this.scope and mainDispatcher
        // to build coroutineScope.
        this.scope = c0_2.c(null, 1, null);
        this.coroutineScope = c0_2.a(a0.m.f.a.a_2.d((f1) this.scope, this.mainDispatcher));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        c0_2.r(this.scope, null, 1, null);
    }

    // Default-argument form: mask bit 1 uses the main dispatcher, bit 2 the default start mode.
    public static a1 launchScoped(ScopedViewModel owner, kotlin.coroutines.CoroutineContext context, a0_2 start, a0.o.b.p block, int mask,
                                  Object marker) {
        if ((mask & 1) != 0) {
            context = owner.mainDispatcher;
        }
        a0_2 startMode;
        if ((mask & 2) != 0) {
            startMode = a0_2.DEFAULT;
        } else {
            startMode = start;
        }
        // These calls see the values after the mask defaults are applied, so a caller setting bit
        // 1 or 2 may pass null there.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(startMode, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        return c0_2.m0(owner.coroutineScope, context, startMode, block);
    }
}
