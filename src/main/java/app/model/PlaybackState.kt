package app.model

/**
 * The player state published to the UI: [position] in milliseconds, the session's shuffle and
 * repeat modes, and [state], a PlaybackStateCompat state (3 is playing).
 */
data class PlaybackState(
    @JvmField val position: Int,
    @JvmField val shuffleMode: Int,
    @JvmField val repeatMode: Int,
    @JvmField val state: Int
)
