package app.ui.library

import app.model.Artist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArtistFragmentTest : LibraryScreenTest() {

    /**
     * Opens the artists tab and checks that each sort label from the dialog behind row 0 gives the
     * expected name order. It then opens the artist at row 2 and toggles its favourite button
     * twice, reading the snackbar and the button's selected state each time.
     */
    @Test
    fun sortsAndOpensAnArtistWhoseFavouriteToggles() {
        val tab = show(ArtistFragment())
        val list = tab.binding.recyclerView
        waitFor("the artists") { tab.artistAdapter.artists.size == 2 }
        assertFalse(texts().contains("No artists found"))
        // A function, so each call reads the adapter's current list.
        val names = { tab.artistAdapter.artists.map(Artist::name) }
        for ((label, order) in listOf("Number of songs" to listOf("Bob", "Ann"), "Name Z to A" to listOf("Bob", "Ann"),
                "Name A to Z" to listOf("Ann", "Bob"), "Number of albums" to listOf("Bob", "Ann"))) {
            clickRow(list, 0)
            click(label, dialog(tab.dialog))
            assertEquals(label, order, names())
        }

        // The last sort, by number of albums, puts the artist with two albums second, which is row
        // 2 after row 0.
        clickRow(list, 2)
        val artist = current as ArtistDetailFragment
        waitFor("Ann's albums") { artist.albumAdapter.albums.size == 2 }
        assertEquals(listOf("First Light", "Second Wind"), artist.albumAdapter.albums.map { it.title }.sorted())
        assertTrue(texts().containsAll(listOf("Ann", "2 albums")))
        val favorite = views(artist.requireView()).first { it.contentDescription == "Favorite" }
        favorite.performClick()
        settle()
        assertEquals(listOf("Artist added to favorites"), snackbars)
        assertTrue(favorite.isSelected)
        // Waits for the first snackbar to go before the second is asked for.
        noSnackbar()
        favorite.performClick()
        settle()
        assertEquals(listOf("Artist removed from favorites"), snackbars)
        assertFalse(favorite.isSelected)
    }
}
