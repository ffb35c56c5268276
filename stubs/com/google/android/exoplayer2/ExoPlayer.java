/*
 * Declares only the few calls SimpleExoPlayer implements.
 */
package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.14's ExoPlayer (not served), with the Player members AudioPlayer calls:
 * seekTo, isPlaying, play, pause, prepare, setMediaItem(mediaItem, resetPosition), stop.
 */
public interface ExoPlayer extends Player {
    void seekTo(long positionMs);

    boolean isPlaying();

    void play();

    void pause();

    void prepare();

    void setMediaItem(MediaItem mediaItem, boolean resetPosition);

    void stop();
}
