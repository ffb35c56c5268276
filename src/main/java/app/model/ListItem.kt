package app.model

/**
 * Base of the items shown in lists: songs, albums, artists and playlists.
 *
 * The id is kept as [itemId], not `id`: subclasses declare their own `id` field (Song.java does),
 * and a second field named `id` up the hierarchy would be hidden in Java and would make Gson
 * (Song.toString) fail with "declares multiple JSON fields named id".
 */
open class ListItem(@JvmField val itemId: Long) {

    /**
     * Whether [other] shows the same content as this item, for list diffing. By default this is
     * equals; subclasses compare only the fields they display.
     */
    open fun areContentsTheSame(other: ListItem): Boolean = this == other
}
