package app.model

/**
 * An artist from the media store with its album and track counts. [cover] is the id used to load
 * its artwork and [extra] the count stored when the artist is added to the favorites.
 */
data class Artist(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val albumCount: Int,
    @JvmField val trackCount: Int,
    @JvmField val cover: Long,
    @JvmField val extra: Int
) : ListItem(id)
