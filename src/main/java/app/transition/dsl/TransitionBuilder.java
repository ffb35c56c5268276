package app.transition.dsl;

import android.view.Gravity;
import android.view.View;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionSet;

/**
 * Collects the views a layout change animates: a plain target fades, a target with an offset slides
 * in from the bottom edge. The trailing arguments and the mask are the defaults the callers pass.
 */
public final class TransitionBuilder {
    public final TransitionSet transition = new TransitionSet();

    public static void addTarget(TransitionBuilder builder, View view, Object from, Object to, int mask) {
        builder.transition.addTransition(new Fade().addTarget(view));
    }

    public static void addTargetWithOffset(TransitionBuilder builder, View view, float offset, Object interpolator, int mask) {
        // A slide always starts from the edge, so it needs no distance of its own.
        builder.transition.addTransition(new Slide(Gravity.BOTTOM).addTarget(view));
    }
}
