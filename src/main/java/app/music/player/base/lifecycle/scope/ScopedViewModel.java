package app.music.player.base.lifecycle.scope;

import androidx.media.MediaBrowserServiceCompat;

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
 * Base for browser services that launch work on coroutineScope; onDestroy cancels job only after the
 * superclass teardown has run.
 */
public abstract class ScopedViewModel extends MediaBrowserServiceCompat {

    public final CoroutineDispatcher mainDispatcher;
    public final CompletableJob job;
    public final CoroutineScope coroutineScope;

    public ScopedViewModel(CoroutineDispatcher mainDispatcher) {
        super();
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        this.mainDispatcher = mainDispatcher;
        // job must be assigned before the next line, which reads this.job and mainDispatcher
        // to build coroutineScope.
        this.job = JobKt.Job(null);
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(this.job.plus(this.mainDispatcher));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.job.cancel(null);
    }

    // Default-argument form: mask bit 1 uses the main dispatcher, bit 2 the default start mode.
    public static Job launchScoped(ScopedViewModel owner, CoroutineContext context, CoroutineStart start, Function2 block, int mask,
                                  Object marker) {
        if ((mask & 1) != 0) {
            context = owner.mainDispatcher;
        }
        CoroutineStart startMode;
        if ((mask & 2) != 0) {
            startMode = CoroutineStart.DEFAULT;
        } else {
            startMode = start;
        }
        // These calls see the values after the mask defaults are applied, so a caller setting bit
        // 1 or 2 may pass null there.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(startMode, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        return BuildersKt.launch(owner.coroutineScope, context, startMode, block);
    }
}
