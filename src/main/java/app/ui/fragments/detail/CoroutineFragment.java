package app.ui.fragments.detail;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

import androidx.fragment.app.Fragment;

/**
 * Base fragment whose coroutines all share one job created with the fragment.
 */
public class CoroutineFragment extends Fragment {
    public final CompletableJob job;
    public final CoroutineScope scope;

    public CoroutineFragment() {
        CompletableJob job = JobKt.Job(null);
        this.job = job;
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        // scope combines that job with the main dispatcher, so every launch through scope
        // is tied to the same job.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));
    }

    // Bit 0 of mask selects the default dispatcher, bit 1 the default start mode.
    // A clear bit keeps the one passed in.
    public static Job launch(CoroutineFragment coroutineFragment, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object unused) {
        CoroutineContext launchContext;
        CoroutineStart startMode;
        if ((mask & 1) != 0) {
            launchContext = Dispatchers.getMain();
        } else {
            launchContext = context;
        }
        if ((mask & 2) != 0) {
            startMode = CoroutineStart.DEFAULT;
        } else {
            startMode = start;
        }
        Intrinsics.checkNotNullParameter(launchContext, "context");
        Intrinsics.checkNotNullParameter(startMode, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        return BuildersKt.launch(coroutineFragment.scope, launchContext, startMode, block);
    }

    @Override
    public void onDestroyView() {
        // The job is handled first, then the view is destroyed, and only then does the subclass hook run.
        // Only its coroutines are cancelled: the job stays, so launches for a view made again run.
        JobKt.cancelChildren(this.job, (CancellationException) null);
        super.onDestroyView();
        cancelCoroutines();
    }

    // Called from onDestroyView(); subclasses override it to release their view references.
    public void cancelCoroutines() {
    }
}
