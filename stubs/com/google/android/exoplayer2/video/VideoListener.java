/*
 * All four callbacks are no-ops unless overridden.
 */
package com.google.android.exoplayer2.video;

/**
 * Stand-in for ExoPlayer 2.14's VideoListener (not served): its methods are default methods that,
 * like the library's, do nothing.
 */
public interface VideoListener {
    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Deprecated
    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }

    default void onRenderedFirstFrame() {
    }
}
