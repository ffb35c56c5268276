package com.google.android.exoplayer2.video;

/** Stand-in for ExoPlayer 2.14's VideoSize (not served): AudioPlayer only names the type. */
public final class VideoSize {
}
