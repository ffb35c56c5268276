/*
 * Callers must allow for a null animator.
 */
package com.github.florent37.kotlin.pleaseanimate.core;

import android.animation.Animator;
import android.view.View;

/**
 * Part of the Kotlin Please Animate stand-in (see PleaseAnim): one thing a view should become, as
 * the animator that takes it there (null when it does not apply to the view).
 */
public abstract class AnimExpectation {
    public abstract Animator animator(View view);
}
