/*
 * A margin of 16 ends the view 16 pixels right and 16 down.
 */
package com.github.florent37.kotlin.pleaseanimate.core.position;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Part of the Kotlin Please Animate stand-in (see PleaseAnim): the view back in its own place (the
 * code adds it to reset a style), moved by the margin if one is set.
 */
public final class PositionAnimExpectationOriginal extends PositionAnimExpectation {
    @Override
    public Animator animator(View view) {
        float margin = getMargin(view);
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, view.getTranslationX(), margin),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, view.getTranslationY(), margin));
    }
}
