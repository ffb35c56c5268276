package app.model

/**
 * A row of the favorites table (id, title, artist, artist_id, year, song_count, type); the
 * parameters follow the table's column order. [type] is "Favorite", "Artist", "Album" or
 * "Folder". Favorite() is the missing row returned when a lookup finds nothing; its id is -1.
 */
data class Favorite(
    @JvmField val id: Long = -1L,
    @JvmField val title: String = "",
    @JvmField val artist: String = "",
    @JvmField val artistId: Long = 0L,
    @JvmField val year: Int = 0,
    @JvmField val songCount: Int = 0,
    @JvmField val type: String = ""
)
