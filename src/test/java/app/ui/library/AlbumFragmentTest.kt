/*
 * Shows the albums tab in the main layout and waits for TestLibrary's three albums. It checks the
 * header and cells and the two-column grid, then goes through each sort order from the dialog that
 * row 0 opens. The run ends on title A to Z, so row 1 is First Light when it is opened. The detail
 * screen's songs and toolbar are checked, and its back button must return to AlbumFragment.
 */
package app.ui.library

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AlbumItemBinding
import app.databinding.MainToolbarBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlbumFragmentTest : LibraryScreenTest() {

    @Test
    fun gridSortsAndOpensAnAlbum() {
        val tab = show(AlbumFragment())
        val list = tab.binding.list
        waitFor("the albums") { tab.albumAdapter.albums.size == 3 }
        assertTrue(texts().containsAll(listOf("3 albums", "First Light • 2 songs", "Night Drive • 1 song", "Second Wind • 1 song")))
        assertEquals(2, (list.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        // a cell of an album without artwork shows the placeholder
        assertNotNull(DataBindingUtil.getBinding<AlbumItemBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!.iconImage.drawable)

        // Orders with a single title are checked only at the end of the list: by artist Night
        // Drive comes last, and by number of songs the two-song album does.
        val orders = mapOf(
            "Title Z to A" to listOf("Second Wind", "Night Drive", "First Light"),
            "Year" to listOf("Second Wind", "First Light", "Night Drive"),
            "Artist" to listOf("Night Drive"),
            "Number of songs" to listOf("First Light"),
            "Title A to Z" to listOf("First Light", "Night Drive", "Second Wind"))
        for ((label, titles) in orders) {
            // Row 0 of the grid opens the sort dialog; albums start at row 1.
            clickRow(list, 0)
            click(label, dialog(tab.dialog))
            // the artist and song count orders are checked by their last album
            waitFor(label) { tab.albumAdapter.albums.map { it.title }.let { if (titles.size == 1) it.last() == titles[0] else it == titles } }
        }

        // After the A to Z sort, row 1 holds First Light, with Alpha and Bravo.
        clickRow(list, 1)
        val album = current as AlbumDetailFragment
        waitFor("its songs") { album.songAdapter.songs.size == 2 }
        assertTitles(listOf("Alpha", "Bravo"), album.songAdapter.songs)
        assertTrue(texts().containsAll(listOf("First Light", "Ann")))
        // 3 s and 1 s
        assertEquals("2 • 0:04", (album.binding as MainToolbarBinding).sizeText.text.toString())
        album.binding.backButton.performClick()
        settle()
        assertTrue(current is AlbumFragment)
    }
}
