package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2.14's PlaybackParameters (not served): AudioPlayer only names the type. */
public final class PlaybackParameters {
}
