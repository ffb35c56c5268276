/*
 * Fills MediaLibrary directly with two album favourites and their songs, shows the favourites tab,
 * opens the first group and goes back. It then removes the second group's only song and clicks its
 * card, and the favourites tab must still be shown. The second test favourites an artist from its
 * detail screen and expects the card to count albums rather than songs.
 */
package app.ui.library

import app.dao.MediaLibrary
import app.dao.TrackSource
import app.model.Favorite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesFragmentTest : LibraryScreenTest() {

    @Test
    fun opensAGroupAndAnEmptiedGroupCloses() {
        val favorites = rig.koin.get<MediaLibrary>()
        val songs = rig.koin.get<TrackSource>().getSortedTracks().associateBy { it.title }
        // 11 and 12 are the group ids that addSongs and removeSongs use below; their cards are row
        // 0 and row 1.
        favorites.addFavorite(Favorite(11, "First Light", "Ann", type = "Album"))
        favorites.addSongs(11, listOf(songs["Alpha"]!!, songs["Bravo"]!!))
        favorites.addFavorite(Favorite(12, "Night Drive", "Bob", type = "Album"))
        favorites.addSongs(12, listOf(songs["Delta"]!!))

        val tab = show(FavoritesFragment())
        waitFor("the groups") { tab.favoriteAdapter.items.size == 2 }
        assertTrue(texts().containsAll(listOf("Ann", "2 songs", "Bob", "1 song")))
        clickRow(tab.binding.list, 0)
        val group = current as SongFragment
        waitFor("its songs") { group.songAdapter.songs.size == 2 }
        assertTitles(listOf("Alpha", "Bravo"), group.songAdapter.songs)
        back()

        val shown = current as FavoritesFragment
        waitFor("the groups again") { shown.favoriteAdapter.items.size == 2 }
        // Group 12 now has no songs, and its card is clicked without waiting for the list to
        // refresh.
        favorites.removeSongs(12, longArrayOf(songs["Delta"]!!.id))
        clickRow(shown.binding.list, 1)
        waitFor("the emptied group closes") { current is FavoritesFragment }
    }

    @Test
    fun anArtistsCardCountsItsAlbums() {
        val artists = show(ArtistFragment())
        waitFor("the artists") { artists.artistAdapter.artists.size == 2 }
        // Ann: two albums, three songs
        clickRow(artists.binding.recyclerView, 1)
        // The first view described as "Favorite" on the detail screen is its favourite button.
        views(current!!.requireView()).first { it.contentDescription == "Favorite" }.performClick()
        settle()
        val tab = show(FavoritesFragment())
        waitFor("the card") { tab.favoriteAdapter.items.size == 1 }
        assertTrue(texts().containsAll(listOf("Ann", "2 albums")))
    }
}
