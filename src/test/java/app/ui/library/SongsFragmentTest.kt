/*
 * Shows the songs tab over the four test songs. It checks playing from a row, play all and
 * shuffle, every sort order, the row menu's playlist and delete actions, and that playback updates
 * to the rows do not multiply when the list is refilled. songsTab waits until all four songs are
 * in the adapter before a test touches the tab. Where a failure has to be forced, a Koin binding
 * is replaced by a wrapper around the real one.
 */
package app.ui.library

import android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ONE
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.dao.PlaylistRepository
import app.dao.TrackSource
import app.settings.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SongsFragmentTest : LibraryScreenTest() {
    /**
     * The titles in A to Z order, which is the list's default order.
     */
    private val all = listOf("Alpha", "Bravo", "Charlie", "Delta")

    private fun songsTab(): SongsFragment {
        val tab = show(SongsFragment())
        waitFor("the songs") { tab.songAdapter.songs.size == 4 }
        return tab
    }

    @Test
    fun listsAndPlaysOneAllOrShuffled() {
        val tab = songsTab()
        assertTrue(texts().containsAll(all))
        click("Charlie")
        // takeIf turns every other title into null, so the wait goes on until Charlie plays and
        // then hands that title to the assertion.
        assertEquals("Charlie", waitFor("Charlie plays") { rig.title?.takeIf { it == "Charlie" } })
        // A tapped row plays with the whole list as its queue.
        assertEquals(all, rig.queueTitles)

        tab.onPlayAllClick(activity.window.decorView)
        assertEquals("Alpha", waitFor("Alpha plays") { rig.title?.takeIf { it == "Alpha" } })
        // the header shows its shuffle button
        click("Shuffle")
        assertEquals(all.toSet(), rig.queueTitles.toSet())
        // Shuffle reorders the queue but keeps all four songs, and playback starts at the first
        // song of the new order.
        assertEquals(rig.queueTitles.first(), rig.title)
    }

    @Test
    fun theRowsFollowPlaybackOnceHoweverOftenTheListIsRefilled() {
        val tab = songsTab()
        // Repeat one keeps Charlie from ending and moving on while settle moves the clock.
        rig.controls.setRepeatMode(REPEAT_MODE_ONE)
        click("Charlie")
        waitFor("Charlie plays") { rig.title == "Charlie" }
        var changes = 0
        // Counts row-change notifications, which playback changes cause.
        tab.songAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changes++ }
        })
        // Resets the count, pauses, settles and reads the count, then resumes play so the next
        // measurement starts from the same state.
        fun changesOnPause(): Int {
            changes = 0
            rig.controls.pause()
            settle()
            val counted = changes
            rig.controls.play()
            settle()
            return counted
        }
        val once = changesOnPause()
        assertTrue(once > 0)
        // each order refills the list
        for (label in listOf("Title Z to A", "Title A to Z")) {
            // Each sort click opens the order dialog, and choosing a label refills the list.
            tab.onSortClick(activity.window.decorView)
            settle()
            click(label, dialog(tab.dialog))
        }
        // After two refills, a pause must give the same count as before. If each fill added
        // another listener, every pause would change rows more times.
        assertEquals(once, changesOnPause())
    }

    @Test
    fun sortsByEachOrder() {
        val tab = songsTab()
        // The expected titles for each label. The map keeps insertion order, so the loop ends on
        // Title A to Z and leaves the stored order at title.
        val orders = mapOf(
            "Title Z to A" to listOf("Delta", "Charlie", "Bravo", "Alpha"),
            "Album" to listOf("Alpha", "Bravo", "Delta", "Charlie"),
            "Artist" to listOf("Charlie", "Alpha", "Bravo", "Delta"),
            "Duration" to listOf("Charlie", "Alpha", "Delta", "Bravo"),
            "Year" to listOf("Delta", "Alpha", "Bravo", "Charlie"),
            "Last added" to listOf("Bravo", "Delta", "Alpha", "Charlie"),
            "Title A to Z" to all)
        for ((label, titles) in orders) {
            tab.onSortClick(activity.window.decorView)
            settle()
            click(label, dialog(tab.dialog))
            waitFor(label) { tab.songAdapter.songs.map { it.title } == titles }
        }
        assertEquals("title", rig.koin.get<SettingsStore>().songSortOrder)
    }

    @Test
    fun rowMenuAddsToNewOrExistingPlaylistsAndRefusesATakenName() {
        val tab = songsTab()
        val playlists = rig.koin.get<PlaylistRepository>()
        val song = tab.songAdapter.songs.first { it.title == "Bravo" }

        // Opens the row menu for Bravo at position 2. The menu shows the song's title along with
        // Add to playlist and Delete.
        tab.onMenuClick(activity.window.decorView, 2, song, tab.songAdapter.songs)
        settle()
        assertTrue(texts(dialog(tab.dialog)).containsAll(listOf("Bravo", "Add to playlist", "Delete")))
        click("Add to playlist", dialog(tab.dialog))
        click("New playlist", dialog(tab.dialog))
        // New playlist opens the name dialog inside tab.dialog, and confirming Road creates a
        // playlist holding Bravo.
        dialog(tab.dialog).findViewById<EditText>(eu.priberen.qmusics.R.id.text)!!.setText("Road")
        tab.dialog.currentFragment!!.viewModel.binding.positiveButton.performClick()
        settle()
        assertTrue(snackbars.contains("Playlist Road created"))
        val road = playlists.playlists.single { it.name == "Road" }
        assertEquals(listOf("Bravo"), playlists.getPlaylistTracks(road.id).map { it.title })

        // the same name again is refused; its retry opens the dialog with the name typed
        noSnackbar()
        // This time the menu is for Delta, the last song in title order, at position 4.
        tab.onMenuClick(activity.window.decorView, 4, tab.songAdapter.songs.last(), tab.songAdapter.songs)
        settle()
        click("Add to playlist", dialog(tab.dialog))
        click("New playlist", dialog(tab.dialog))
        dialog(tab.dialog).findViewById<EditText>(eu.priberen.qmusics.R.id.text)!!.setText("Road")
        tab.dialog.currentFragment!!.viewModel.binding.positiveButton.performClick()
        settle()
        assertTrue(snackbars.contains("A playlist named Road already exists"))
        // The refused name leaves only one playlist.
        assertEquals(1, playlists.playlists.size)
        // Retry reopens the name dialog with Road still typed in.
        click("Retry")
        assertEquals("Road", dialog(tab.dialog).findViewById<EditText>(eu.priberen.qmusics.R.id.text)!!.text.toString())

        // an existing playlist takes the song
        tab.onMenuClick(activity.window.decorView, 4, tab.songAdapter.songs.last(), tab.songAdapter.songs)
        settle()
        click("Add to playlist", dialog(tab.dialog))
        // Picking the existing Road adds Delta after Bravo.
        click("Road", dialog(tab.dialog))
        assertEquals(listOf("Bravo", "Delta"), playlists.getPlaylistTracks(road.id).map { it.title })
    }

    @Test
    fun deletesASongRetryingAFailedDelete() {
        // the first delete fails, as a MediaStore that deleted nothing tells it (0)
        val real = rig.koin.get<TrackSource>()
        // The first deleteTracks call returns 0 and deletes nothing; later calls go to the real
        // source, the same post-decrement counter as in the playlist test.
        var fails = 1
        loadKoinModules(module(override = true) {
            factory<TrackSource> {
                object : TrackSource by real {
                    override fun deleteTracks(ids: LongArray) = if (fails-- > 0) 0 else real.deleteTracks(ids)
                }
            }
        })
        val tab = songsTab()
        tab.onMenuClick(activity.window.decorView, 3, tab.songAdapter.songs.first { it.title == "Charlie" }, tab.songAdapter.songs)
        settle()
        // Delete runs straight from the menu. The failure shows a single snackbar, and Charlie is
        // still in the source.
        click("Delete", dialog(tab.dialog))
        assertEquals(listOf("Could not delete"), snackbars)
        assertTrue(real.getSortedTracks().any { it.title == "Charlie" })
        // Retry calls deleteTracks again, now on the real source, and the list refills without
        // Charlie.
        click("Retry")
        waitFor("Charlie gone") { tab.songAdapter.songs.map { it.title } == listOf("Alpha", "Bravo", "Delta") }
        assertFalse(real.getSortedTracks().any { it.title == "Charlie" })
    }
}
