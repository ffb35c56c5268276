package app.model

/**
 * A row of the playlist table (id, name, cover_id, song_count). Playlist() is the empty playlist
 * returned when a lookup finds nothing; its id is -1.
 */
data class Playlist(
    @JvmField val id: Long = -1L,
    @JvmField val name: String = "",
    @JvmField val coverId: Long = 0L,
    @JvmField val songCount: Int = 0
) : ListItem(id)
