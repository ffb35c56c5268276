/*
 * Single callback that passes a requested PlayerState together with an int position.
 */
package app.listener;

import app.player.PlayerState;

/** Told when a view asks for a playback state, such as a double tap asking to play or pause. */
public interface PlaybackStateListener {
    void onPlaybackStateChanged(PlayerState state, int position);
}
