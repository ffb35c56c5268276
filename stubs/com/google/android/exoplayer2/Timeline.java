package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2.14's Timeline (not served): AudioPlayer only names the type. */
public final class Timeline {
}
