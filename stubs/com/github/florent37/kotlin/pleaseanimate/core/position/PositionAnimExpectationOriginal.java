package w.e.a.a.a.e.g;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Part of the w.e.a.a.a animation DSL stand-in (see w.e.a.a.a.a): the view back in its own place
 * (the code adds it to reset a style), moved by the margin if one is set.
 */
public final class d extends a {
    @Override
    public Animator animator(View view) {
        float margin = margin(view);
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, view.getTranslationX(), margin),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, view.getTranslationY(), margin));
    }
}
