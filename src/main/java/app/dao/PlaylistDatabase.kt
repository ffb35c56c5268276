/*
 * Keeps playlists and their tracks in the playlist and playlist_songs tables, linking each track
 * row to its playlist by the playlist column. Triggers from onCreate keep song_count in step with
 * inserts and deletes of track rows, drop a playlist's tracks when it is deleted, and reset
 * cover_id from a track's album_id whenever a playlist row is updated. createPlaylist depends on
 * this: it inserts the row with count 0 and cover -1, then addTracks lets the triggers fill both
 * in.
 */
package app.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.database.SoundDatabase
import app.extensions.map
import app.model.Playlist
import app.model.Song

class PlaylistDatabase(context: Context) : PlaylistRepository, SoundDatabase(context, null, 2) {

    override fun size(): Int {
        return queryRows("playlist", "*").use { it.count }
    }

    override fun createPlaylist(name: String, songs: List<Song>): Long {
        // The new id is one past the highest: after a delete the row count may be an id in use.
        val playlistId = queryRows("playlist", "MAX(id)").use { it.moveToFirst(); it.getLong(0) + 1 }
        // With three songs the insert triggers raise song_count from 0 to 3 and each count update
        // resets cover_id to a track's album_id; with no songs cover_id stays -1. An existing name
        // is not checked here.
        insertValues("playlist", arrayOf("id", "name", "cover_id", "song_count"), arrayOf(playlistId.toString(), name, "-1", 0.toString()))
        addTracks(playlistId, songs)
        return playlistId
    }

    override fun getPlaylist(id: Long): Playlist {
        // Columns are read in CREATE TABLE order: id, name, cover_id, song_count; a missing id
        // gives Playlist().
        return queryRows("playlist", "*", "id = ?", arrayOf(id.toString())).use { row ->
            if (row.moveToFirst()) Playlist(id = row.getLong(0), name = row.getString(1), coverId = row.getLong(2), songCount = row.getInt(3)) else Playlist()
        }
    }

    /**
     * Each Song gets playlistId written into dateAdded before its values are taken and keeps it
     * afterwards; names and values are paired by index, and the insertAll result is widened to
     * Long.
     */
    override fun addTracks(playlistId: Long, songs: List<Song>): Long {
        return insertAll("playlist_songs", songs.map {
            it.dateAdded = playlistId
            val contentValues = ContentValues()
            val values = it.toRowValues()
            it.columnsFor("Playlist").forEachIndexed { index, column ->
                contentValues.put(column, values[index])
            }
            return@map contentValues
        }.toTypedArray()).toLong()
    }

    override fun getPlaylistTracks(id: Long): List<Song> {
        return queryRows("playlist_songs", "*", "playlist = ?", arrayOf(id.toString())).map(true, Song.factory::fromMediaCursor)
    }

    override fun hasPlaylist(name: String): Boolean {
        queryRows("playlist", "*", "name = ?", arrayOf(name)).use { row ->
            return row.moveToFirst()
        }
    }

    // Database functions.
    override fun onCreate(database: SQLiteDatabase?) {
        // Create by [Playlist] class.
        database?.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY, name TEXT, cover_id INTEGER, song_count INTEGER)")

        // Create by [Song] class.
        database?.execSQL("CREATE TABLE playlist_songs (id INTEGER, title TEXT, artist TEXT, album TEXT, duration INTEGER, track_num INTEGER, artist_id INTEGER, album_id INTEGER, playlist INTEGER, FOREIGN KEY(playlist) REFERENCES playlist(id), PRIMARY KEY(id, playlist))")

        // Make index.
        database?.execSQL("CREATE INDEX idx_playlist_songs ON playlist_songs(id, playlist)")

        // Add song count when [insert song].
        database?.execSQL("CREATE TRIGGER PLUS_playlist_songs_COUNT\nAFTER INSERT ON playlist_songs\nBEGIN\n    UPDATE playlist SET song_count = song_count + 1 WHERE id = NEW.playlist;\nEND")

        // Subtract song count when [remove song].
        database?.execSQL("CREATE TRIGGER MINUS_playlist_songs_COUNT\nAFTER DELETE ON playlist_songs\nBEGIN\n    UPDATE playlist SET song_count = song_count - 1 WHERE id = OLD.playlist;\nEND")

        // Delete all songs when delete [PLAYLIST].
        database?.execSQL("CREATE TRIGGER DELETE_playlist_songs\nAFTER DELETE ON playlist\nBEGIN\n    DELETE FROM playlist_songs WHERE playlist = OLD.id;\nEND")

        // Query Cover music id.
        database?.execSQL("CREATE TRIGGER playlist_COVER_ID\nAFTER UPDATE ON playlist\nBEGIN\n   UPDATE playlist        SET cover_id = (           SELECT album_id                FROM playlist_songs                WHERE playlist = OLD.id LIMIT 1)    WHERE id = OLD.id;\nEND")
    }

    /**
     * Both tables and their triggers are dropped and rebuilt, so stored playlists do not survive a
     * version change.
     */
    override fun onUpgrade(database: SQLiteDatabase?, old: Int, new: Int) {
        database?.execSQL("DROP TABLE IF EXISTS playlist")
        database?.execSQL("DROP TABLE IF EXISTS playlist_songs")
        onCreate(database)
    }

    /**
     * Deleting the row fires DELETE_playlist_songs, which removes the playlist's tracks as well.
     */
    override fun deletePlaylist(id: Long): Int {
        return deleteRows("playlist", "id = ?", arrayOf(id.toString()))
    }

    override fun getPlaylists(): List<Playlist> {
        // The lambda runs with the cursor as receiver, so getLong and the other getters read the
        // current row.
        return queryRows("playlist", "*").map(true) {
            Playlist(
                id = getLong(0), name = getString(1), coverId = getLong(2), songCount = getInt(3)
            )
        }
    }

}
