/*
 * Keeps only a cause; no error type is recorded.
 */
package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.14's ExoPlaybackException (not served): what the player hands to
 * onPlayerError, with the cause.
 */
public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
