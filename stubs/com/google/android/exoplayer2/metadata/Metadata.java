package com.google.android.exoplayer2.metadata;

/** Stand-in for ExoPlayer 2.14's Metadata (not served): AudioPlayer only names the type. */
public final class Metadata {
}
