/*
 * getExpectations returns the live list, so callers add to it directly.
 */
package com.github.florent37.kotlin.pleaseanimate.core;

import java.util.ArrayList;
import java.util.List;

import com.github.florent37.kotlin.pleaseanimate.PleaseAnim;

/**
 * Part of the Kotlin Please Animate stand-in (see PleaseAnim): what one view should become; a
 * block adds to getExpectations().
 */
public final class Expectations {
    private final PleaseAnim pleaseAnim;
    private final List<AnimExpectation> expectations = new ArrayList<>();

    public Expectations(PleaseAnim pleaseAnim) {
        this.pleaseAnim = pleaseAnim;
    }

    public List<AnimExpectation> getExpectations() {
        return expectations;
    }
}
