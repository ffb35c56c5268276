package com.google.android.exoplayer2.util;

/**
 * Stand-in for ExoPlayer 2.14's PriorityTaskManager (not served): AudioPlayer hands a new one to
 * the player and calls nothing on it.
 */
public final class PriorityTaskManager {
}
