/*
 * ArgbEvaluator blends each colour channel separately, so the fade passes through real in-between
 * colours.
 */
package com.github.florent37.kotlin.pleaseanimate.core.custom;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation;

/**
 * Part of the Kotlin Please Animate stand-in (see PleaseAnim): a text colour for the view, faded to
 * through ARGB values. Does not apply to other views.
 */
public final class TextColorAnimExpectation extends AnimExpectation {
    public final int color;

    public TextColorAnimExpectation(int color) {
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
