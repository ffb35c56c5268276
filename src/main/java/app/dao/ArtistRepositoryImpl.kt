/*
 * Reads artists and their albums from MediaStore. Every artist query goes through artists, which
 * first builds a map from each artist id to its earliest album and uses that album as the artist's
 * cover. The albums of one artist come from the per-artist albums URI, oldest first.
 */
package app.dao

import android.content.Context
import android.provider.MediaStore.Audio.Albums
import android.provider.MediaStore.Audio.Artists
import android.provider.MediaStore.Audio.Media
import app.model.Album
import app.model.Artist

/**
 * The artists of the device's MediaStore and their albums.
 */
class ArtistRepositoryImpl(private val context: Context) : ArtistRepository {

    override fun getArtists(): List<Artist> {
        return artists(null, null, Artists.ARTIST)
    }

    /** Oldest album first. */
    override fun getAlbumsOfArtist(artistId: Long): List<Album> {
        return context.queryMedia(Artists.Albums.getContentUri("external", artistId), ALBUM_PROJECTION,
            null, null, Albums.FIRST_YEAR) { it.toAlbum() }
    }

    /** An artist no longer in the MediaStore comes back nameless and empty, as the detail screen needs one. */
    override fun getArtist(id: Long): Artist {
        // Only the first row is used. The fallback has an empty name and 0 for every count and for
        // the cover.
        return artists("${Artists._ID} = ?", arrayOf(id.toString()), null).firstOrNull()
            ?: Artist(id, "", 0, 0, 0, 0)
    }

    override fun search(query: String, limit: Int): List<Artist> {
        // An empty or blank query returns no artists without querying, as %% would match them all.
        if (query.isBlank()) return emptyList()
        return artists("${Artists.ARTIST} LIKE ?", likeArgs(query), Artists.ARTIST, limit)
    }

    /**
     * cover is an album of the artist, whose artwork stands for it; extra is its album count, which a
     * favorite made of the artist shows.
     */
    private fun artists(selection: String?, args: Array<String>?, sortOrder: String?, limit: Int = Int.MAX_VALUE): List<Artist> {
        // Built before the artist query on every call, including the single-artist lookup.
        val covers = firstAlbums()
        return context.queryMedia(Artists.EXTERNAL_CONTENT_URI, PROJECTION, selection, args, sortOrder, limit) {
            // Columns by index follow PROJECTION: 0 id, 1 name, 2 album count, 3 track count. An
            // artist with no music rows gets cover 0.
            Artist(it.getLong(0), it.getString(1).orEmpty(), it.getInt(2), it.getInt(3), covers[it.getLong(0)] ?: 0L, it.getInt(2))
        }
    }

    /** Artist rows carry no album id, so one query maps each artist to its oldest album. */
    private fun firstAlbums(): Map<Long, Long> {
        // Rows come in year order and distinctBy keeps the first pair per artist, so the earliest
        // album wins. For example, rows (5, 20) then (5, 11) give 5 to 20.
        return context.queryMedia(Media.EXTERNAL_CONTENT_URI, arrayOf(Media.ARTIST_ID, Media.ALBUM_ID), MUSIC_ONLY,
            null, Media.YEAR) { it.getLong(0) to it.getLong(1) }.distinctBy { it.first }.toMap()
    }

    companion object {
        private val PROJECTION = arrayOf(Artists._ID, Artists.ARTIST, Artists.NUMBER_OF_ALBUMS, Artists.NUMBER_OF_TRACKS)
    }
}
