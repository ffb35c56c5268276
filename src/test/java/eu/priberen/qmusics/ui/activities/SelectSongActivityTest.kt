/*
 * Checks SelectSongActivity's song picker: it waits for the four songs to load, selects one song
 * by tapping its row's container and another by tapping its checkbox, then deselects the first by
 * tapping its container again, reading the picks from filteredSongs each time. The tall
 * w400dp-h1200dp screen keeps all four rows laid out, so findViewHolderForAdapterPosition has a
 * holder for each.
 */
package eu.priberen.qmusics.ui.activities

import android.widget.CheckBox
import app.testing.PlaybackTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class SelectSongActivityTest : PlaybackTest() {

    @Test
    fun selectsSongs() {
        val picker = Robolectric.buildActivity(SelectSongActivity::class.java).setup().get()
        val titles = { picker.songAdapter.songs.map { it.title } }
        // Up to 100 rounds of looper time and real sleep until all four titles arrive; once they
        // have, the remaining rounds do nothing.
        repeat(100) { if (titles().size < 4) { rig.idle(20); Thread.sleep(5) } }
        assertEquals(listOf("Alpha", "Bravo", "Charlie", "Delta"), titles())
        rig.idle(20)

        val row = { position: Int -> picker.binding.list.findViewHolderForAdapterPosition(position)!!.itemView }
        row(1).findViewById<android.view.View>(eu.priberen.qmusics.R.id.container)!!.performClick()
        row(3).findViewById<CheckBox>(eu.priberen.qmusics.R.id.selected)!!.performClick()
        rig.idle(20)
        // The picked songs are listed in the list's order, Bravo before Delta, whatever order they
        // were tapped in.
        assertEquals(listOf("Bravo", "Delta"), picker.selectViewModel.filteredSongs.value!!.map { it.title })
        assertEquals(true, row(1).findViewById<CheckBox>(eu.priberen.qmusics.R.id.selected)!!.isChecked)
        row(1).findViewById<android.view.View>(eu.priberen.qmusics.R.id.container)!!.performClick()
        rig.idle(20)
        assertEquals(listOf("Delta"), picker.selectViewModel.filteredSongs.value!!.map { it.title })
    }
}
