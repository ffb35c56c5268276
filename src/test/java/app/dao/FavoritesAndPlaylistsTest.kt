/*
 * Exercises the favourites and playlist tables through MediaLibrary and PlaylistRepository, both
 * resolved from the global Koin context. Starting RequestPermissionActivity before each test
 * creates the database, so each test begins from the first-start state: the fixed favourite and no
 * playlists. Koin is stopped afterwards so the next activity can start it again.
 */
package app.dao

import app.database.SoundDatabase
import app.model.Favorite
import app.model.Song
import eu.priberen.qmusics.ui.activities.base.RequestPermissionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesAndPlaylistsTest {
    /**
     * A getter, so each use reads the global context started by the current test's activity.
     */
    private val koin get() = GlobalContext.get().koin

    @Before
    fun firstStart() {
        // the database set-up runs in every screen's onCreate
        Robolectric.buildActivity(RequestPermissionActivity::class.java).setup()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a Song from the given id and album id, with a title and a path derived from the id;
     * every other argument is the same in all tests.
     */
    private fun song(id: Long, album: Long) =
        Song(id, album, 7, "Title $id", "Artist", "Album $album", 1000, 1, "/music/$id.mp3", false, false, 0, false, null, 15872)

    @Test
    fun firstStartCreatesBothTablesAndTheFixedFavorite() {
        val favorites = koin.get<MediaLibrary>()
        // The fixed favourite with id -7440 already exists right after the first start.
        assertEquals(Favorite(-7440, "2131755107", "2131755107", -7440, 0, 0, "Favorite"), favorites.getFavorite(-7440))
        assertEquals(0, koin.get<PlaylistRepository>().size())
    }

    @Test
    fun playlistsAreCreatedListedFilledAndDeleted() {
        val playlists = koin.get<PlaylistRepository>()
        val id = playlists.createPlaylist("Road", listOf(song(1, 10), song(2, 11)))
        assertTrue(playlists.hasPlaylist("Road"))
        assertEquals(listOf("Road"), playlists.getPlaylists().map { it.name })
        assertEquals(listOf(1L, 2L), playlists.getPlaylistTracks(id).map { it.id })

        // addTracks returns how many songs it added, one here, and the playlist's songCount grows
        // from 2 to 3.
        assertEquals(1L, playlists.addTracks(id, listOf(song(3, 10))))
        assertEquals(3, playlists.getPlaylist(id).songCount)
        // The ids are sorted because the test does not assert an order for playlist tracks.
        assertEquals(listOf(1L, 2L, 3L), playlists.getPlaylistTracks(id).map { it.id }.sorted())

        // deletePlaylist returns one deleted playlist, and that playlist's tracks go with it.
        assertEquals(1, playlists.deletePlaylist(id))
        assertFalse(playlists.hasPlaylist("Road"))
        assertTrue(playlists.getPlaylistTracks(id).isEmpty())
    }

    @Test
    fun favoriteGroupsHoldSongs() {
        val favorites = koin.get<MediaLibrary>()
        // addFavorite returns the id of the group, which here is the id passed in, 5.
        assertEquals(5, favorites.addFavorite(Favorite(5, "Album 10", "Artist", 7, 2020, 0, "Album")))
        assertTrue(favorites.hasFavorite(5))
        // an empty group is not listed
        assertEquals(emptyList<Long>(), favorites.getFavorites().map { it.id })

        // addSongs returns how many songs it added, and after this the group appears in
        // getFavorites.
        assertEquals(2, favorites.addSongs(5, listOf(song(1, 10), song(2, 10))))
        assertEquals(2, favorites.getFavorite(5).songCount)
        assertEquals(listOf(5L), favorites.getFavorites().map { it.id })
        assertEquals(listOf(1L, 2L), favorites.getSongs(5).map { it.id }.sorted())

        // removeSongs takes an array of song ids and returns how many it removed; songCount drops
        // from 2 to 1.
        assertEquals(1, favorites.removeSongs(5, longArrayOf(1)))
        assertEquals(listOf(2L), favorites.getSongs(5).map { it.id })
        assertEquals(1, favorites.getFavorite(5).songCount)

        // songs of the fixed group are the favourite songs
        favorites.addSongs(-7440, listOf(song(9, 12)))
        // Song 9 was added to group -7440 and so counts as a favourite; song 2 belongs only to
        // group 5 and does not.
        assertTrue(favorites.isFavorite(9))
        assertFalse(favorites.isFavorite(2))

        // Removing group 5 also empties its songs.
        assertEquals(1, favorites.removeFavorites(longArrayOf(5)))
        assertFalse(favorites.hasFavorite(5))
        assertTrue(favorites.getSongs(5).isEmpty())
    }

    @Test
    fun aSongInTwoGroupsLeavesOnlyTheOneItIsRemovedFromAndEachCoverComesFromItsOwnSongs() {
        val favorites = koin.get<MediaLibrary>()
        favorites.addFavorite(Favorite(5, "Album 10", "Artist", 7, 2020, 0, "Album"))
        favorites.addFavorite(Favorite(6, "Album 11", "Artist", 7, 2020, 0, "Album"))
        favorites.addSongs(5, listOf(song(1, 10), song(2, 10)))
        favorites.addSongs(6, listOf(song(3, 11), song(2, 10)))
        // Group 6 was created with 7 in this field, and after its songs are added it reads 11,
        // which is the album of song 3. It does not read 10, the album of song 2, which group 6
        // shares with group 5.
        assertEquals(11, favorites.getFavorite(6).artistId)

        // removeSong takes a group id and a song id. It removes song 2 from group 6 only, so group
        // 5 keeps both of its songs and its count of 2.
        assertEquals(1, favorites.removeSong(6, 2))
        assertEquals(listOf(3L), favorites.getSongs(6).map { it.id })
        assertEquals(1, favorites.getFavorite(6).songCount)
        assertEquals(listOf(1L, 2L), favorites.getSongs(5).map { it.id }.sorted())
        assertEquals(2, favorites.getFavorite(5).songCount)
    }

    @Test
    fun aQueryWithAnOrderReturnsItsRowsInThatOrder() {
        val favorites = koin.get<MediaLibrary>()
        favorites.addFavorite(Favorite(5, "Album 10", "Artist", 7, 2020, 0, "Album"))
        // The MediaLibrary resolved from Koin is cast to SoundDatabase to call queryRowsDefault
        // directly. With "id DESC" as the order, 5 comes before -7440. The cursor is read column 0
        // at a time until moveToNext fails, and use closes it afterwards.
        val ids = SoundDatabase.queryRowsDefault(favorites as SoundDatabase, "favorites", "id", null, null, "id DESC", 12, null)
            .use { generateSequence { if (it.moveToNext()) it.getLong(0) else null }.toList() }
        assertEquals(listOf(5L, -7440L), ids)
    }
}
