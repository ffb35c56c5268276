/*
 * Opens the search screen through navigateTo over a blank fragment and searches as the user types.
 * It checks the results in each section, that a song plays on its own, that an artist and an album
 * open and come back, that clearing empties the query, and that submit leaves the screen.
 */
package app.ui.library

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.util.BindingAdapters

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest : LibraryScreenTest() {

    @Test
    fun findsAsYouTypePlaysOpensClearsAndGoesBack() {
        show(Fragment())
        BindingAdapters.navigateTo(activity, eu.priberen.qmusics.R.id.nav_host_fragment, SearchFragment(), "search", true, null)
        settle()
        var search = current as SearchFragment
        // The binding is fetched again from the current search fragment's view on every call,
        // because search is reassigned after each back.
        val binding = { androidx.databinding.DataBindingUtil.getBinding<SearchFragmentBinding>(search.requireView())!! }
        val sections = { binding().searchResults }

        // "a" matches all four songs and one artist but no album.
        binding().searchSrcText.setText("a")
        waitFor("songs and artists") { search.searchAdapter.songAdapter.songs.size == 4 && search.searchAdapter.artistAdapter.artists.size == 1 }
        assertEquals(0, search.searchAdapter.albumAdapter.albums.size)
        assertEquals(View.VISIBLE, binding().searchClear.visibility)
        assertTrue(texts().containsAll(listOf("Songs", "Alpha", "Bravo", "Artists", "Ann")))
        click("Bravo")
        waitFor("Bravo plays") { rig.title == "Bravo" }
        // A song picked from the results plays on its own: the queue holds only Bravo.
        assertEquals(listOf("Bravo"), rig.queueTitles)

        // Section 2 is the artists list, and its first row opens that artist's screen.
        clickRow(sections().findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(eu.priberen.qmusics.R.id.list)!!, 0)
        assertTrue(current is ArtistDetailFragment)
        back()
        search = current as SearchFragment

        binding().searchSrcText.setText("Dr")
        // "Dr" matches the album Night Drive, and section 1 is then the albums list.
        waitFor("the album") { search.searchAdapter.albumAdapter.albums.map { it.title } == listOf("Night Drive") }
        clickRow(sections().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(eu.priberen.qmusics.R.id.list)!!, 0)
        val album = current as AlbumDetailFragment
        waitFor("its song") { album.songAdapter.songs.map { it.title } == listOf("Delta") }
        back()
        search = current as SearchFragment

        binding().searchClear.performClick()
        settle()
        assertEquals("", binding().searchSrcText.text.toString())
        waitFor("no results") { search.searchAdapter.albumAdapter.albums.isEmpty() }
        // With the query cleared, submit navigates away from the search screen.
        binding().searchSubmit.performClick()
        settle()
        assertTrue(current !is SearchFragment)
    }
}
