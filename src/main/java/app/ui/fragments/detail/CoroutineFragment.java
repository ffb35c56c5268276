package app.ui.fragments.detail;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt;

import t.a.a0_2;
import t.a.a1;
import t.a.f1;
import t.a.i1;
import t.a.j0;
import t.a.p;
import t.a.z_2;

import v.n.d.m;

import w.f.c.b.c0_2;

/**
 * Base fragment whose coroutines all share one job created with the fragment.
 */
public class CoroutineFragment extends m {
    public final p job;
    public final z_2 scope;

    public CoroutineFragment() {
        p c = c0_2.c(null, 1, null);
        this.job = c;
        i1 dispatcher = j0.a();
        // scope combines that job with the dispatcher from j0.a(), so every launch through scope
        // is tied to the same job.
        this.scope = c0_2.a(a0.m.f.a.a_2.d((f1) c, dispatcher));
    }

    // Bit 0 of mask selects the default dispatcher, bit 1 the default start mode.
    // A clear bit keeps the one passed in.
    public static a1 launch(CoroutineFragment coroutineFragment, a0.m.f fVar, a0_2 start, Function2 pVar, int mask, Object obj) {
        CoroutineContext iVar;
        a0_2 startMode;
        if ((mask & 1) != 0) {
            iVar = j0.a();
        } else {
            iVar = fVar != null ? fVar.context : null;
        }
        if ((mask & 2) != 0) {
            startMode = a0_2.DEFAULT;
        } else {
            startMode = start;
        }
        Intrinsics.checkNotNullParameter(iVar, "context");
        Intrinsics.checkNotNullParameter(startMode, "start");
        Intrinsics.checkNotNullParameter(pVar, "block");
        return c0_2.m0(coroutineFragment.scope, iVar, startMode, pVar::invoke);
    }

    @Override
    public void onDestroyView() {
        // The job is handled first, then the view is destroyed, and only then does the subclass hook run.
        // Only its coroutines are cancelled: the job stays, so launches for a view made again run.
        JobKt.cancelChildren(this.job.job, (CancellationException) null);
        super.onDestroyView();
        cancelCoroutines();
    }

    // Called from onDestroyView(); subclasses override it to release their view references.
    public void cancelCoroutines() {
    }
}
