/*
 * Serves song queries for the library from MediaStore. Every read goes through songs, which
 * applies the shared projection and maps each row with Song.factory.fromCursor. The id-list
 * operations split the ids into chunks of MAX_ARGS, build an IN clause with one placeholder per
 * id, and combine the results of the chunks.
 */
package app.dao

import android.content.Context
import android.provider.MediaStore.Audio.Media
import app.model.Song
import app.settings.SettingsStore

/**
 * The songs of the device's MediaStore. Rows carry the nine columns Song.factory.fromCursor reads
 * with album id 0, so song.path is the file path, which FolderRepositoryImpl groups by.
 */
class TrackSourceImpl(private val context: Context) : TrackSource {

    /** Titles only: the search screen lists the matching albums and artists in their own sections. */
    override fun searchTracks(query: String, limit: Int): List<Song> {
        // An empty query would become %%, which matches every song, so blank queries return
        // nothing.
        if (query.isBlank()) return emptyList()
        return songs("$MUSIC_ONLY AND ${Media.TITLE} LIKE ?", likeArgs(query), Media.TITLE, limit)
    }

    /** Every song in path order (the folders list), so each folder's songs come in file name order. */
    override fun getTracksInPathOrder(): List<Song> {
        return songs(MUSIC_ONLY, null, Media.DATA)
    }

    /** Every song in the order the user picked for the songs tab, read at each call. */
    override fun getSortedTracks(): List<Song> {
        return songs(MUSIC_ONLY, null, SettingsStore(context).songSortOrder)
    }

    /** Deletes the songs from the MediaStore and gives how many went. */
    override fun deleteTracks(ids: LongArray): Int {
        // Each chunk is deleted separately and the counts are summed: 1200 ids run as 500, 500 and
        // 200. An empty array runs no delete and gives 0.
        return ids.toList().chunked(MAX_ARGS).sumOf { chunk ->
            context.contentResolver.delete(Media.EXTERNAL_CONTENT_URI, idIn(chunk), chunk.map(Long::toString).toTypedArray())
        }
    }

    /** In the order of [ids], which is the queue's; ids no longer in the MediaStore are left out. */
    override fun getTracksByIds(ids: LongArray): List<Song> {
        // Unlike the list queries, neither this lookup nor getTrack adds MUSIC_ONLY, so any audio
        // id can be found.
        val order = ids.toList()
        val found = order.chunked(MAX_ARGS).flatMap { chunk ->
            songs(idIn(chunk), chunk.map(Long::toString).toTypedArray(), null)
        }.associateBy { it.id }
        // found is keyed by id, so an id that appears twice in the queue maps to the same Song
        // each time and keeps both of its places.
        return order.mapNotNull { found[it] }
    }

    override fun getTrack(id: Long): Song? {
        // No row for the id gives null.
        return songs("${Media._ID} = ?", arrayOf(id.toString()), null).firstOrNull()
    }

    private fun songs(selection: String, args: Array<String>?, sortOrder: String?, limit: Int = Int.MAX_VALUE): List<Song> {
        return context.queryMedia(Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, args, sortOrder, limit) {
            Song.factory.fromCursor(it, 0)
        }
    }

    companion object {
        private val PROJECTION = arrayOf(
            Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.DURATION,
            Media.TRACK, Media.ARTIST_ID, Media.ALBUM_ID, Media.DATA
        )

        // Older SQLite takes at most 999 arguments in one statement, and a queue can hold more ids.
        private const val MAX_ARGS = 500

        /**
         * One placeholder per id, joined with joinToString's default ", ": three ids give _id IN
         * (?, ?, ?).
         */
        private fun idIn(ids: List<Long>) = "${Media._ID} IN (${ids.joinToString { "?" }})"
    }
}
