package w.e.a.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import w.e.a.a.a.e.b;

/**
 * Stand-in for a view animation DSL that the shrunk code names w.e.a.a.a (its shape is that of
 * Kotlin Please Animate's PleaseAnim, which no registry reached here serves): each view is given
 * a block that adds what the view should become, and start() animates every view there together.
 * Only the members the code calls, plus start().
 */
public final class a {
    private static final long DURATION = 300L;

    private final List<View> views = new ArrayList<>();
    private final List<b> expectations = new ArrayList<>();

    /**
     * animate(view, withCameraDistance, block) with its default-argument mask: bit 2 leaves out
     * withCameraDistance. Runs block on the view's expectations and returns them.
     */
    public static b a(a please, View view, Float withCameraDistance, Function1<? super b, ?> block, int mask) {
        if ((mask & 2) != 0) {
            withCameraDistance = null;
        }
        b viewExpectations = new b();
        please.views.add(view);
        please.expectations.add(viewExpectations);
        if (withCameraDistance != null) {
            float distance = withCameraDistance;
            viewExpectations.a.add(new w.e.a.a.a.e.a() {
                @Override
                public Animator animator(View target) {
                    return ObjectAnimator.ofFloat(target, "cameraDistance", target.getCameraDistance(), distance);
                }
            });
        }
        if (block != null) {
            block.invoke(viewExpectations);
        }
        return viewExpectations;
    }

    /** Animates every view to what its block asked for, all together. */
    public AnimatorSet start() {
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            for (w.e.a.a.a.e.a expectation : expectations.get(i).a) {
                Animator animator = expectation.animator(views.get(i));
                if (animator != null) {
                    animators.add(animator);
                }
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.setDuration(DURATION);
        set.playTogether(animators);
        set.start();
        return set;
    }
}
