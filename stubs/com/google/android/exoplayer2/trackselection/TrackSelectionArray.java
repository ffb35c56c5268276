package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer 2.14's TrackSelectionArray (not served): AudioPlayer only names the type. */
public final class TrackSelectionArray {
}
