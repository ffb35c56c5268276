package app.model

/**
 * The song now playing, as read from the media session metadata. [artwork] is the album id used
 * to load the artwork and [path] the file path. Every value has a default, so SongInfo() is the
 * empty song.
 */
data class SongInfo(
    @JvmField val id: Long = 0L,
    @JvmField val title: String = "",
    @JvmField val album: String = "",
    @JvmField val artist: String = "",
    @JvmField val artwork: Long = 0L,
    @JvmField val duration: Int = 0,
    @JvmField val path: String = ""
) {

    /**
     * For Java callers: each set bit of [mask] (1 id, 2 title, 4 album, 8 artist, 16 artwork,
     * 32 duration, 64 path) replaces that argument with its default, so 127 gives SongInfo().
     * A null string whose bit is clear throws NullPointerException.
     */
    constructor(
        id: Long,
        title: String?,
        album: String?,
        artist: String?,
        artwork: Long,
        duration: Int,
        path: String?,
        mask: Int
    ) : this(
        if (mask and 1 != 0) 0L else id,
        if (mask and 2 != 0) "" else title!!,
        if (mask and 4 != 0) "" else album!!,
        if (mask and 8 != 0) "" else artist!!,
        if (mask and 16 != 0) 0L else artwork,
        if (mask and 32 != 0) 0 else duration,
        if (mask and 64 != 0) "" else path!!
    )
}
