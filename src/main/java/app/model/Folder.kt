/*
 * Holds a folder of songs. equals and hashCode are written by hand so that two folders with the
 * same properties and the same song ids in the same order are equal and hash alike.
 */
package app.model

import java.util.Arrays

/**
 * A folder of tracks, built from the songs sharing a path. [cover] is the album id used for its
 * artwork and [songIds] the ids of its songs. Folder() is the empty folder returned when a lookup
 * finds nothing.
 */
data class Folder(
    @JvmField val id: Long = -1L,
    @JvmField val name: String = "",
    @JvmField val cover: Long = 0L,
    @JvmField val path: String = "",
    @JvmField val songIds: LongArray = longArrayOf()
) {

    /**
     * The song ids are compared by content; the generated equals would compare the LongArray by
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes means a subclass instance is never equal to a Folder.
        if (javaClass != other?.javaClass) return false
        other as Folder
        if (id != other.id) return false
        if (name != other.name) return false
        if (cover != other.cover) return false
        if (path != other.path) return false
        // Arrays.equals is order-sensitive: ids [1, 2] and [2, 1] make different folders.
        return Arrays.equals(songIds, other.songIds)
    }

    /**
     * Uses the array's content to stay consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + path.hashCode()
        // Properties are combined in the same order equals checks them.
        result = 31 * result + Arrays.hashCode(songIds)
        return result
    }
}
