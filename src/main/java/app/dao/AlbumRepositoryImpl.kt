/*
 * Answers album queries from MediaStore through queryMedia, mapping album rows with toAlbum and
 * song rows with Song.factory.fromCursor. Filtering and ordering happen at the provider, and
 * nothing is cached between calls.
 */
package app.dao

import android.content.Context
import android.provider.MediaStore.Audio.Albums
import android.provider.MediaStore.Audio.Media
import app.model.Album
import app.model.Song
import app.settings.SettingsStore

/**
 * The albums of the device's MediaStore, in the order the user picked for the albums list.
 */
class AlbumRepositoryImpl(private val context: Context) : AlbumRepository {

    override fun getAlbums(): List<Album> {
        // SettingsStore is read on every call, so a changed sort order shows on the next load.
        return context.queryMedia(Albums.EXTERNAL_CONTENT_URI, ALBUM_PROJECTION, null, null,
            SettingsStore(context).sortOrder) { it.toAlbum() }
    }

    /** In track order; the album id is known, so rows take the 8-column form of fromCursor. */
    override fun getSongsOfAlbum(albumId: Long): List<Song> {
        return context.queryMedia(Media.EXTERNAL_CONTENT_URI, SONG_PROJECTION,
            "$MUSIC_ONLY AND ${Media.ALBUM_ID} = ?", arrayOf(albumId.toString()),
            "${Media.TRACK}, ${Media.TITLE}") { Song.factory.fromCursor(it, albumId) }
    }

    override fun search(query: String, limit: Int): List<Album> {
        // An empty query would become %%, which matches every album, so empty and blank queries
        // return nothing without running a query.
        if (query.isBlank()) return emptyList()
        return context.queryMedia(Albums.EXTERNAL_CONTENT_URI, ALBUM_PROJECTION, "${Albums.ALBUM} LIKE ?",
            likeArgs(query), Albums.ALBUM, limit) { it.toAlbum() }
    }

    companion object {
        /**
         * TrackSourceImpl's column list without ALBUM_ID, which getSongsOfAlbum passes to
         * fromCursor instead; DATA therefore sits at index 7.
         */
        private val SONG_PROJECTION = arrayOf(
            Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.DURATION,
            Media.TRACK, Media.ARTIST_ID, Media.DATA
        )
    }
}
