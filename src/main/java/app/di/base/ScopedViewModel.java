/*
 * Gives a view model its own coroutine scope. The constructor combines a new parentless Job with
 * the injected dispatcher, launch starts coroutines in that scope, and onCleared cancels the Job,
 * which also cancels its children that are still running.
 */
package app.di.base;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * A view model whose coroutines run on the main dispatcher and end with it; Kotlin subclasses
 * launch through it as a CoroutineScope.
 */
public class ScopedViewModel extends ViewModel implements CoroutineScope {

    public final CoroutineDispatcher mainDispatcher;

    /**
     * This job is the parent of every coroutine launched through scope; once it is cancelled, new
     * launches in the scope start already cancelled.
     */
    public final CompletableJob job;

    public final CoroutineScope scope;

    public ScopedViewModel(CoroutineDispatcher mainDispatcher) {
        super();
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        this.mainDispatcher = mainDispatcher;
        this.job = JobKt.Job(null);
        this.scope = CoroutineScopeKt.CoroutineScope(this.job
                .plus(this.mainDispatcher));
    }

    // The defaults selected by the mask replace the passed context and start; the others are used.
    public static Job launch(ScopedViewModel scopedViewModel, CoroutineContext context, CoroutineStart start, Function2 block,
                             int mask, Object marker) {
        CoroutineContext launchContext = context;
        CoroutineStart launchStart = start;
        // HomeBinding passes mask 3 with a null context and start, which become mainDispatcher and
        // CoroutineStart.DEFAULT; with mask 0, a null argument fails the checks below.
        if ((mask & 1) != 0) {
            launchContext = scopedViewModel.mainDispatcher;
        }
        if ((mask & 2) != 0) {
            launchStart = CoroutineStart.DEFAULT;
        }
        Intrinsics.checkNotNullParameter(launchContext, "context");
        Intrinsics.checkNotNullParameter(launchStart, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        // The explicit context is added to the scope's context, so the scope's Job stays the
        // parent of the new coroutine.
        return BuildersKt.launch(scopedViewModel.scope, launchContext, launchStart, block);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Shares the scope's context, so coroutines started on this object and coroutines started
        // through scope have the same Job.
        return this.scope.getCoroutineContext();
    }

    @Override
    public void onCleared() {
        this.job.cancel(null);
    }
}
