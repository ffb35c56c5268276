package app.di.base;

import a0.m.f;
import kotlin.jvm.internal.Intrinsics;

import t.a.a1;
import t.a.f1;
import t.a.p;
import t.a.z_2;

import v.q.a0_2;

import w.f.c.b.c0_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * A view model whose coroutines run on the main dispatcher and end with it; Kotlin subclasses
 * launch through it as a CoroutineScope.
 */
public class ScopedViewModel extends a0_2 implements CoroutineScope {

    public final CoroutineDispatcher mainDispatcher;

    public final p job;

    public final z_2 scope;

    public ScopedViewModel(CoroutineDispatcher mainDispatcher) {
        super();
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        this.mainDispatcher = mainDispatcher;
        this.job = c0_2.c(null, 1, null);
        this.scope = c0_2.a(f.a.a_2
                .d((f1) this.job, this.mainDispatcher));
    }

    // The defaults selected by the mask replace the passed context and start; the others are used.
    public static a1 launch$default(ScopedViewModel scopedViewModel, f context, t.a.a0_2 start, a0.o.b.p block,
                                    int mask, Object handler) {
        CoroutineContext launchContext = context != null ? context.context : null;
        t.a.a0_2 launchStart = start;
        if ((mask & 1) != 0) {
            launchContext = scopedViewModel.mainDispatcher;
        }
        if ((mask & 2) != 0) {
            launchStart = t.a.a0_2.DEFAULT;
        }
        Intrinsics.checkNotNullParameter(launchContext, "context");
        Intrinsics.checkNotNullParameter(launchStart, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        return c0_2.m0(scopedViewModel.scope, launchContext, launchStart, block);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public void a() {
        c0_2.r(this.job, null, 1, null);
    }
}
