/*
 * With density 2 and only setMarginDp(8f) set, getMargin gives 16 pixels.
 */
package com.github.florent37.kotlin.pleaseanimate.core.position;

import android.view.View;

import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation;

/**
 * Part of the Kotlin Please Animate stand-in (see PleaseAnim): a position for the view, with the
 * two optional margins the code clears, margin (in pixels) and marginDp; null for none.
 */
public abstract class PositionAnimExpectation extends AnimExpectation {
    private Float margin;
    private Float marginDp;

    public void setMargin(Float margin) {
        this.margin = margin;
    }

    public void setMarginDp(Float marginDp) {
        this.marginDp = marginDp;
    }

    /** The margin in pixels: margin, else marginDp converted from dp, else 0. */
    public float getMargin(View view) {
        if (margin != null) {
            return margin;
        }
        return marginDp != null ? marginDp * view.getResources().getDisplayMetrics().density : 0f;
    }
}
