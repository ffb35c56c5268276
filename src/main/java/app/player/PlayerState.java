package app.player;

/** The playback states a view can ask for (DoubleTapView through PlaybackStateListener). */
public enum PlayerState {
    PLAYING,
    PAUSED
}
