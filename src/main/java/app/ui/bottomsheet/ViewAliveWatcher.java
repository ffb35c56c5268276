package v.y;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A grab-bag of statics the shrinker merged into one class. Here only a(fragment, fn), which has no
 * library twin by name; read from its two callers (AlertBottomSheet and ConfirmDialogFragment, which
 * dismiss on false and print the IllegalStateException a dismiss after the state is saved throws):
 * it tells fn, at each step of the fragment's view lifecycle, whether that view is still alive.
 * Call it from onViewCreated.
 */
public final class t_2 {
    private t_2() {
    }

    public static void a(Fragment fragment, Function1<? super Boolean, Unit> fn) {
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(
                (LifecycleEventObserver) (source, event) -> fn.invoke(event != Lifecycle.Event.ON_DESTROY));
    }
}
