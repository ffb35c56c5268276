/*
 * Shared helpers for the MediaStore repositories: a music-only filter, the album columns, a query
 * runner that maps cursor rows lazily up to a limit and closes the cursor, the LIKE argument
 * builder and the album row mapper.
 */
package app.dao

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.model.Album

/** Ringtones, alarms and notification sounds are in the MediaStore too; the library shows music only. */
internal const val MUSIC_ONLY = "${MediaStore.Audio.AudioColumns.IS_MUSIC} != 0"

/** The columns [toAlbum] reads, for MediaStore.Audio.Albums and Artists.Albums alike. */
internal val ALBUM_PROJECTION = arrayOf(
    MediaStore.Audio.Albums._ID,
    MediaStore.Audio.Albums.ALBUM,
    MediaStore.Audio.Albums.ARTIST,
    MediaStore.Audio.Albums.NUMBER_OF_SONGS
)

/**
 * Runs a MediaStore query and maps at most [limit] rows. The limit is applied while reading, as
 * MediaStore refuses a LIMIT in the sort order from Android 11 on. No provider gives no rows.
 */
internal fun <T : Any> Context.queryMedia(
    uri: Uri,
    projection: Array<String>,
    selection: String?,
    args: Array<String>?,
    sortOrder: String?,
    limit: Int = Int.MAX_VALUE,
    row: (Cursor) -> T
): List<T> {
    val cursor = contentResolver.query(uri, projection, selection, args, sortOrder) ?: return emptyList()
    // Because T is non-null, a null marks only the end of the rows. take(limit) stops pulling rows
    // once the limit is reached, and use closes the cursor even if row throws.
    return cursor.use { rows -> generateSequence { if (rows.moveToNext()) row(rows) else null }.take(limit).toList() }
}

/** A text search: the query anywhere in the column, passed as an argument so quotes in it are safe. */
internal fun likeArgs(query: String) = arrayOf("%$query%")

/**
 * Indexes follow ALBUM_PROJECTION; a null album or artist name becomes an empty string.
 */
internal fun Cursor.toAlbum() = Album(getLong(0), getString(1).orEmpty(), getString(2).orEmpty(), getInt(3))
