/*
 * Shows the playlist tab over a library with Drive (Alpha and Delta) and fourteen empty lists. It
 * covers opening a playlist, creating playlists through the name dialog, a delete that fails once
 * and then succeeds on Retry, and the create button hiding on scroll. Koin's PlaylistRepository is
 * replaced by a wrapper that passes every call to the real repository except deletePlaylist.
 */
package app.ui.library

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.dao.PlaylistRepository
import app.dao.TrackSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistFragmentTest : LibraryScreenTest() {

    @Test
    fun opensDeletesWithRetryCreatesAndHidesTheButtonOnScroll() {
        val real = rig.koin.get<PlaylistRepository>()
        val songs = rig.koin.get<TrackSource>().getSortedTracks()
        // Drive plus fourteen empty lists give the 15 rows waited for below, and enough rows for
        // the scroll checks at the end.
        real.createPlaylist("Drive", songs.filter { it.title == "Delta" || it.title == "Alpha" })
        (1..14).forEach { real.createPlaylist("List $it", emptyList()) }
        // the first delete fails, as a repository that could not delete tells it (-1)
        var fails = 1
        // override replaces the existing binding. Each factory call makes a new wrapper, but every
        // wrapper shares the captured fails counter, so exactly one delete fails across all of
        // them.
        loadKoinModules(module(override = true) {
            factory<PlaylistRepository> {
                object : PlaylistRepository by real {
                    /**
                     * Post-decrement: the first call sees 1 and returns -1, leaving fails at 0;
                     * every later call sees 0 or less and reaches the real repository.
                     */
                    override fun deletePlaylist(playlistId: Long) = if (fails-- > 0) -1 else real.deletePlaylist(playlistId)
                }
            }
        })

        val tab = show(PlaylistFragment())
        waitFor("the playlists") { tab.playlistAdapter.playlists.size == 15 }
        // Clicking Drive opens its song list. Its two songs are compared as a set, so their order
        // does not matter.
        click("Drive")
        val playlist = current as SongListFragment
        waitFor("its songs") { playlist.songAdapter.songs.size == 2 }
        assertEquals(setOf("Alpha", "Delta"), playlist.songAdapter.songs.map { it.title }.toSet())
        assertTrue(texts().contains("Drive"))
        back()

        // Back returns to a playlist tab, which is looked up again rather than taken from tab.
        val shown = current as PlaylistFragment
        waitFor("the playlists again") { shown.playlistAdapter.playlists.size == 15 }
        // Opens the name dialog with createPlaylistButton, types the name, confirms, and waits
        // until the new name is listed.
        fun create(name: String) {
            home.createPlaylistButton.performClick()
            settle()
            val dialog = shown.dialog
            dialog.currentFragment!!.requireView().findViewById<EditText>(eu.priberen.qmusics.R.id.text)!!.setText(name)
            dialog.currentFragment!!.viewModel.binding.positiveButton.performClick()
            waitFor("$name listed") { shown.playlistAdapter.playlists.any { it.name == name } }
            noSnackbar()
        }
        create("Night")

        val shownList = shown.requireView().findViewById<RecyclerView>(eu.priberen.qmusics.R.id.list)!!
        assertEquals("Drive", shown.playlistAdapter.playlists[0].name)
        // Position 0 is Drive, as checked just above, and its item_menu click starts the delete
        // that the wrapper fails.
        shownList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(eu.priberen.qmusics.R.id.item_menu)!!.performClick()
        waitFor("the first try's message") { snackbars == listOf("Could not delete playlist Drive") }
        // Retry calls deletePlaylist a second time, which now passes through to the real
        // repository.
        click("Retry")
        waitFor("the second try deletes it") { real.playlists.none { it.name == "Drive" } }

        // Scrolling down 200 hides the create button, and scrolling back up 100 shows it again;
        // settle lets each change take effect.
        shownList.scrollBy(0, 200)
        settle()
        assertEquals(View.GONE, home.createPlaylistButton.visibility)
        shownList.scrollBy(0, -100)
        settle()
        assertEquals(View.VISIBLE, home.createPlaylistButton.visibility)
        // with Drive gone there are as many playlists as Night's id: the next takes an id none holds
        create("Dawn")
    }
}
