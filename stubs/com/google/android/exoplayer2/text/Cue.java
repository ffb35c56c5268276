package com.google.android.exoplayer2.text;

/** Stand-in for ExoPlayer 2.14's Cue (not served): AudioPlayer only names the type. */
public final class Cue {
}
