package w.e.a.a.a.e;

import android.animation.Animator;
import android.view.View;

/**
 * Part of the w.e.a.a.a animation DSL stand-in (see w.e.a.a.a.a): one thing a view should become,
 * as the animator that takes it there (null when it does not apply to the view).
 */
public abstract class a {
    public abstract Animator animator(View view);
}
