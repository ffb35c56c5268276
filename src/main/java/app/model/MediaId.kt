/*
 * Builds the string form of a browser item id: MediaId("Album", "5", "x") prints "Album/5/x", and
 * without extra it prints "Album/5".
 */
package app.model

/**
 * A media-browser item id: a [type] such as "Song", the item's [id], and an optional [extra].
 * toString gives "type/id", or "type/id/extra" when extra is set; extra comes last, so it may
 * itself contain '/'.
 */
data class MediaId(
    val type: String,
    val id: String,
    val extra: String? = null
) {

    override fun toString(): String = if (extra == null) "$type/$id" else "$type/$id/$extra"
}
