package app.ui.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells fn, at each step of the fragment's view lifecycle, whether that view is still alive; its two
 * callers (AlertBottomSheet and ConfirmDialogFragment) dismiss on false, and AlertBottomSheet prints
 * the IllegalStateException a dismiss after the state is saved throws. Call it from onViewCreated.
 */
public final class ViewAliveWatcher {
    private ViewAliveWatcher() {
    }

    public static void watch(Fragment fragment, Function1<? super Boolean, Unit> fn) {
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(
                (LifecycleEventObserver) (source, event) -> fn.invoke(event != Lifecycle.Event.ON_DESTROY));
    }
}
