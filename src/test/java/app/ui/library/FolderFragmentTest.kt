/*
 * Opens the folders tab, whose view is itself the list, opens folder "two" and plays a song from
 * it, expecting the folder's songs to become the queue. The second test detaches and reattaches
 * the folder screen, which destroys and remakes its view. It then deletes a song through
 * TrackSource and expects the list to drop it, so the screen must still be observing after its new
 * view is made.
 */
package app.ui.library

import androidx.recyclerview.widget.RecyclerView
import app.dao.TrackSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FolderFragmentTest : LibraryScreenTest() {

    @Test
    fun opensAFolderAndPlaysFromIt() {
        val tab = show(FolderFragment())
        waitFor("the folders") { tab.folderAdapter.folders.size == 2 }
        assertEquals(listOf("one", "two"), tab.folderAdapter.folders.map { it.name })
        assertTrue(texts().containsAll(listOf("one", "two")))

        // Row 1 is "two", the second folder in name order.
        clickRow(tab.requireView() as RecyclerView, 1)
        val folder = current as FolderDetailFragment
        waitFor("its songs") { folder.songAdapter.songs.size == 2 }
        assertTitles(listOf("Alpha", "Bravo"), folder.songAdapter.songs)
        assertTrue(texts().containsAll(listOf("two", "Alpha", "Bravo")))
        click("Bravo")
        waitFor("Bravo plays") { rig.title == "Bravo" }
        // Playing Bravo from the folder queues both of the folder's songs, in list order.
        assertEquals(listOf("Alpha", "Bravo"), rig.queueTitles)

        views(folder.requireView()).first { it.id == eu.priberen.qmusics.R.id.back }.performClick()
        settle()
        assertTrue(current is FolderFragment)
    }

    @Test
    fun aFolderScreenWhoseViewIsMadeAgainStillFollowsItsSongs() {
        val tab = show(FolderFragment())
        waitFor("the folders") { tab.folderAdapter.folders.size == 2 }
        clickRow(tab.requireView() as RecyclerView, 1)
        val folder = current as FolderDetailFragment
        waitFor("its songs") { folder.songAdapter.songs.size == 2 }

        // its view goes and is made again, as when a screen goes to the back stack and comes back
        activity.supportFragmentManager.beginTransaction().detach(folder).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(folder).commitNow()
        // The song is deleted only after the new view exists, so the update has to reach the
        // remade view.
        rig.koin.get<TrackSource>().deleteTracks(longArrayOf(rig.id("Bravo")))
        waitFor("Bravo leaves the folder") { folder.songAdapter.songs.map { it.title } == listOf("Alpha") }
    }
}
