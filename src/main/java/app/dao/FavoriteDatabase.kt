/*
 * Stores favorites and their songs in two SQLite tables, favorites and favorite_songs, where each
 * song row points at its favorite through the favorite column. Reads, inserts and deletes go
 * through helpers inherited from SoundDatabase. The triggers made in onCreate keep derived data in
 * step. Inserting or deleting a song row moves that favorite's song_count by one, deleting a
 * favorite deletes its songs, and any update of a favorites row rewrites its artist_id from one of
 * its songs' album_id. So callers only touch song rows, and counts and covers follow.
 */
package app.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.database.SoundDatabase
import app.extensions.map
import app.model.Favorite
import app.model.Song

class FavoriteDatabase(context: Context) : MediaLibrary, SoundDatabase(context, null, 2) {

    /**
     * Each id is deleted on its own and the per-id results are summed; the DELETE_SONGS trigger
     * then drops that favorite's rows in favorite_songs.
     */
    override fun removeFavorites(ids: LongArray): Int {
        return ids.sumOf { id -> deleteRows("favorites", "id = ?", arrayOf(id.toString())) }
    }

    override fun addFavorite(favorite: Favorite): Int {
        val rows = arrayOf(
            "id",
            "title",
            "artist",
            "artist_id",
            "song_count",
            "year",
            "type"
        )
        val values = arrayOf(
            favorite.id.toString(),
            favorite.title,
            favorite.artist,
            favorite.artistId.toString(),
            favorite.songCount.toString(),
            favorite.year.toString(),
            favorite.type
        )
        return insertValues("favorites", rows, values)
    }

    /**
     * Columns are read by position in CREATE TABLE order, where 4 is year and 5 is song_count, so
     * the indexes differ from the column list in addFavorite. A closed cursor or no matching row
     * gives a default Favorite().
     */
    override fun getFavorite(id: Long): Favorite {
        val cursor = queryRows("favorites", "*", "id = ?", arrayOf(id.toString()))
        return if (cursor.isClosed) Favorite() else {
            cursor.use { row ->
                if (row.moveToFirst()) Favorite(
                        id = row.getLong(0),
                        title = row.getString(1),
                        artist = row.getString(2),
                        artistId = row.getLong(3),
                        songCount = row.getInt(5),
                        year = row.getInt(4),
                        type = row.getString(6)
                    ) else Favorite()
            }
        }
    }

    /**
     * Only favorites with song_count above 0 are returned, so one whose songs were all removed is
     * left out though its row stays; "id" is passed to queryRows as a further argument.
     */
    override fun getFavorites(): List<Favorite> {
        val cursor = queryRows("favorites", "*", "song_count > ?", arrayOf("0"), "id")
        return if (cursor.isClosed) emptyList() else cursor.map(true) {
            Favorite(
                id = cursor.getLong(0),
                title = cursor.getString(1),
                artist = cursor.getString(2),
                artistId = cursor.getLong(3),
                songCount = cursor.getInt(5),
                year = cursor.getInt(4),
                type = cursor.getString(6)
            )
        }.toList()
    }

    /**
     * Because (id, favorite) is the primary key of favorite_songs, the delete matches at most one
     * row, so deleted is 0 or 1.
     */
    override fun removeSong(favoriteId: Long, songId: Long): Int {
        // Matches songId only inside favoriteId; the deleted row fires MINUS_SONG_COUNT for it.
        val deleted = listOf(songId).sumOf { id ->
            deleteRows("favorite_songs", "id = ? AND favorite = ?", arrayOf(id.toString(), favoriteId.toString()))
        }
        // When nothing was deleted, favoriteId's count is written back unchanged. This update
        // also fires favorites_COVER_ID. The result is the updated row count.
        if (deleted == 0) {
            val contentValues = ContentValues()
            contentValues.put("song_count", getFavorite(favoriteId).songCount)
            return writableDatabase.update("favorites", contentValues, "id = ?", arrayOf(favoriteId.toString()))
        }
        return deleted
    }

    /**
     * Each Song passed in gets favoriteId written into dateAdded before its row values are taken,
     * and keeps that value after the call. Column names and values are paired by index, so values
     * must hold at least as many entries as columnsFor returns. A song already in this favorite
     * collides with the (id, favorite) primary key.
     */
    override fun addSongs(favoriteId: Long, songs: List<Song>): Int {
        val songValues = songs.map { song ->
            song.dateAdded = favoriteId
            val contentValues = ContentValues()
            val values = song.toRowValues()
            song.columnsFor("Favorite").forEachIndexed { index, column ->
                contentValues.put(column, values[index])
            }
            return@map contentValues
        }.toTypedArray()
        return insertAll("favorite_songs", songValues)
    }

    override fun hasFavorite(favoriteId: Long): Boolean {
        queryRows("favorites", "*", "id = ?", arrayOf(favoriteId.toString())).use { row ->
            return row.moveToFirst()
        }
    }

    /**
     * Returns how many ids were removed from this favorite; a repeated id counts once, e.g. ids
     * [5, 5, 9] with songs 5 and 9 present gives 2, and each removal lowers song_count through
     * MINUS_SONG_COUNT.
     */
    override fun removeSongs(favoriteId: Long, ids: LongArray): Int {
        return ids.sumOf { id ->
            deleteRows("favorite_songs", "id = ? AND favorite = ?", arrayOf(id.toString(), favoriteId.toString()))
        }
    }

    override fun getSongs(favoriteId: Long): List<Song> {
        return queryRows("favorite_songs", "*", "favorite = ?", arrayOf(favoriteId.toString())).map(true, Song.factory::fromMediaCursor)
    }

    /**
     * Looks for songId only in the favorite whose id is the fixed value -7440, not in every
     * favorite.
     */
    override fun isFavorite(songId: Long): Boolean {
        queryRows("favorite_songs", "*", "id = ? AND favorite = ?", arrayOf(songId.toString(), "-7440")).use { row ->
            return row.moveToFirst()
        }
    }

    // Database functions.
    override fun onCreate(database: SQLiteDatabase?) {
        // Create by [Favorite] class.
        database?.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY, title TEXT, artist TEXT, artist_id INTEGER, year INTEGER, song_count INTEGER, type TEXT)")

        // Create by [Song] class.
        database?.execSQL("CREATE TABLE favorite_songs (id INTEGER, title TEXT, artist TEXT, album TEXT, duration INTEGER, track_num INTEGER, artist_id INTEGER, album_id INTEGER, favorite INTEGER, FOREIGN KEY(favorite) REFERENCES FAVORITES(id), PRIMARY KEY(id, favorite))")

        // Add song count when [insert song].
        database?.execSQL("CREATE TRIGGER PLUS_SONG_COUNT\nAFTER INSERT ON favorite_songs\nBEGIN\n    UPDATE favorites SET song_count = song_count + 1 WHERE id = NEW.favorite;\nEND")

        // Subtract song count when [remove song].
        database?.execSQL("CREATE TRIGGER MINUS_SONG_COUNT\nAFTER DELETE ON favorite_songs\nBEGIN\n    UPDATE favorites SET song_count = song_count - 1 WHERE id = OLD.favorite;\nEND")

        // Delete all songs when delete [favorite].
        database?.execSQL("CREATE TRIGGER DELETE_SONGS\nAFTER DELETE ON favorites\nBEGIN\n    DELETE FROM favorite_songs WHERE favorite = OLD.id;\nEND")

        // Query Cover music id.
        database?.execSQL("CREATE TRIGGER favorites_COVER_ID\nAFTER UPDATE ON favorites\nBEGIN\n   UPDATE favorites        SET artist_id = (           SELECT album_id            FROM favorite_songs            WHERE favorite = OLD.id LIMIT 1)            WHERE id = OLD.id;\nEND")
    }

    /**
     * Dropping both tables also drops their triggers, so onCreate can build them again without
     * name clashes; stored favorites are lost when the version changes.
     */
    override fun onUpgrade(database: SQLiteDatabase?, old: Int, new: Int) {
        database?.execSQL("DROP TABLE IF EXISTS favorites")
        database?.execSQL("DROP TABLE IF EXISTS favorite_songs")
        onCreate(database)
    }
}
