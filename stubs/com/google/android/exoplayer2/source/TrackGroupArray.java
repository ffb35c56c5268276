package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer 2.14's TrackGroupArray (not served): AudioPlayer only names the type. */
public final class TrackGroupArray {
}
