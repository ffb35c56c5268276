package app.ui.anim.textcolor;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

/**
 * Part of the w.e.a.a.a animation DSL stand-in (see w.e.a.a.a.a), under the name the code gives
 * it: a text colour for the view, faded to through ARGB values. Does not apply to other views.
 */
public final class c extends w.e.a.a.a.e.a {
    public final int color;

    public c(int color) {
        this.color = color;
    }

    @Override
    public Animator animator(View view) {
        if (!(view instanceof TextView)) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "textColor", ((TextView) view).getCurrentTextColor(), color);
        animator.setEvaluator(new ArgbEvaluator());
        return animator;
    }
}
