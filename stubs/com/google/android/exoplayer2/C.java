/*
 * Holds constants only; the private constructor blocks instances.
 */
package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2.14's C (not served): the constants AudioAttributes uses. */
public final class C {
    public static final int CONTENT_TYPE_UNKNOWN = 0;
    public static final int CONTENT_TYPE_MUSIC = 2;
    public static final int USAGE_MEDIA = 1;
    public static final int ALLOW_CAPTURE_BY_ALL = 1;

    private C() {
    }
}
