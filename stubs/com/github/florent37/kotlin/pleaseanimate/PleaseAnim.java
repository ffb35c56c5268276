package com.github.florent37.kotlin.pleaseanimate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation;
import com.github.florent37.kotlin.pleaseanimate.core.Expectations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Kotlin Please Animate's PleaseAnim (com.github.florent37:kotlinpleaseanimate, which
 * no registry reached here serves): each view is given a block that adds what the view should
 * become, and start() animates every view there together. Only the members the code calls, plus
 * start().
 */
public final class PleaseAnim {
    private static final long DURATION = 300L;

    private final List<View> views = new ArrayList<>();
    private final List<Expectations> expectations = new ArrayList<>();

    /**
     * Runs block on the view's expectations (a null withCameraDistance leaves the camera distance
     * as it is). The library's returns the view's ViewExpectation, which the code does not use.
     */
    public void animate(View view, Float withCameraDistance, Function1<? super Expectations, Unit> block) {
        Expectations viewExpectations = new Expectations(this);
        views.add(view);
        expectations.add(viewExpectations);
        if (withCameraDistance != null) {
            float distance = withCameraDistance;
            viewExpectations.getExpectations().add(new AnimExpectation() {
                @Override
                public Animator animator(View target) {
                    return ObjectAnimator.ofFloat(target, "cameraDistance", target.getCameraDistance(), distance);
                }
            });
        }
        if (block != null) {
            block.invoke(viewExpectations);
        }
    }

    /** Animates every view to what its block asked for, all together. */
    public AnimatorSet start() {
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            for (AnimExpectation expectation : expectations.get(i).getExpectations()) {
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
