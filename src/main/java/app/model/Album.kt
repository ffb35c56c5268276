package app.model

/**
 * An album from the media store, shown in the album grid, the artist detail and search results.
 */
data class Album(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val songCount: Int
) : ListItem(id)
