/*
 * Runs the whole MainActivity with its LibraryFragment over the running playback, on a tall
 * screen, with storage granted before each test. It checks the six pager tabs, their item counts
 * and which tab starts playback, and that the last tab is stored and restored. It also checks that
 * back from an album detail shows the tabs' items again and that a playlist made through the songs
 * tab's menus appears and goes. The last two tests cover the sort sheet's Cancel and the
 * favourites card following the favourite button on the now playing screen.
 */
package app.ui.library

import android.Manifest
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dao.MediaLibrary
import app.dao.PlaylistRepository
import app.dao.TrackSource
import app.settings.SettingsStore
import app.testing.PlaybackTest
import app.databinding.AlbumItemBinding
import app.ui.adapter.AlbumAdapter
import app.ui.adapter.SongPagerAdapter
import eu.priberen.qmusics.R
import eu.priberen.qmusics.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class LibraryFragmentTest : PlaybackTest() {

    /**
     * Each call builds a new MainActivity through setup, which is how the restored tab is checked.
     */
    private fun library() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as LibraryFragment

    /**
     * Thirty rounds of 20 ms of looper time and a 5 ms real sleep, 600 ms of clock in all, so work
     * on IO threads can post back and the main looper can run it.
     */
    private fun settle() = repeat(30) { rig.idle(20); Thread.sleep(5) }

    @Before
    fun grantStorage() {
        // JUnit runs PlaybackTest's @Before first, so the rig and its application exist here.
        shadowOf(rig.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun sixTabsListTheirItemsRememberTheLastAndPlayOrPause() {
        // A playlist and playing song are set up before the activity is built, so the tabs' effect
        // on playback can be seen.
        val songs = rig.koin.get<TrackSource>().getSortedTracks()
        // favourites and playlists share one database file whose first opener alone makes its
        // tables (SoundDatabase), so the favourites tab is left to FavoritesFragmentTest
        rig.koin.get<PlaylistRepository>().createPlaylist("Drive", songs.take(1))
        rig.controls.playFromMediaId(songs[0].toMediaItem().mediaId, null)
        rig.idle()

        val library = library()
        settle()
        val pager = library.binding.pagerSortMode
        val pages = pager.adapter as SongPagerAdapter
        // The page order is fixed: favourites 0, playlists 1, songs 2, albums 3, artists 4,
        // folders 5; the counts list and the expected counts below are indexed the same way.
        assertEquals(listOf("Favorites", "Playlists", "Songs", "Albums", "Artists", "Folders"),
            (0 until pages.count).map { pages.getPageTitle(it).toString() })
        assertEquals(6, library.binding.tabSortModes.tabCount)
        // the songs tab first, which pauses
        assertEquals(2, pager.currentItem)
        assertEquals(STATE_PAUSED, rig.state.state)

        val counts = listOf<(Any) -> Int>(
            { (it as FavoritesFragment).favoriteAdapter.items.size }, { (it as PlaylistFragment).playlistAdapter.playlists.size },
            { (it as SongsFragment).songAdapter.songs.size }, { (it as AlbumFragment).albumAdapter.albums.size },
            { (it as ArtistFragment).artistAdapter.artists.size }, { (it as FolderFragment).folderAdapter.folders.size })
        // Visits every other tab and ends back on songs; by index the expected counts are 1
        // playlist (Drive), 4 songs, 3 albums, 2 artists and 2 folders, and index 0 is not
        // counted.
        for (tab in listOf(1, 0, 3, 4, 5, 2)) {
            pager.currentItem = tab
            rig.idle()
            // only the playlists tab plays
            assertEquals("tab $tab", if (tab == 1) STATE_PLAYING else STATE_PAUSED, rig.state.state)
            settle()
            if (tab != 0) assertEquals(listOf(0, 1, 4, 3, 2, 2)[tab], counts[tab](pages.getItem(tab)))
        }

        // Selecting the artists tab must store 4 under last_option_selected, and a newly built
        // library must open on that tab.
        pager.currentItem = 4
        settle()
        assertEquals(4, rig.koin.get<SettingsStore>().preferences.getInt("last_option_selected", -1))
        assertEquals(4, library().binding.pagerSortMode.currentItem)
    }

    @Test
    fun backFromAnAlbumShowsTheTabsWithTheirItems() {
        val library = library()
        settle()
        val tabs = library.binding.tabSortModes
        // The tab view takes a click as a tap would, rather than setting currentItem on the pager.
        tabs.getTabAt(3)!!.view.performClick()
        settle()
        val albums = (library.binding.pagerSortMode.adapter as SongPagerAdapter).getItem(3) as AlbumFragment
        // the cell takes the click on its cover
        val cell = albums.binding.list.findViewHolderForAdapterPosition(1) as AlbumAdapter.AlbumViewHolder
        (cell.binding as AlbumItemBinding).cover.performClick()
        settle()
        val activity = library.requireActivity()
        // The cover click replaced the library in the fragment host with the album's detail
        // screen.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is AlbumDetailFragment)

        activity.onBackPressed()
        settle()
        val screen = activity.window.decorView
        // After back, the albums page must show its header and cells again, and the songs page,
        // selected next, must show its four songs.
        shownTexts(screen).let { assertTrue(it.toString(), it.containsAll(listOf("3 albums", "First Light • 2 songs", "Night Drive • 1 song"))) }
        tabs.getTabAt(2)!!.view.performClick()
        settle()
        shownTexts(screen).let { assertTrue(it.toString(), it.containsAll(listOf("Alpha", "Bravo", "Charlie", "Delta"))) }
    }

    @Test
    fun thePlaylistsTabShowsAPlaylistMadeFromTheSongsTabAndDropsItOnDelete() {
        val library = library()
        settle()
        val pages = library.binding.pagerSortMode.adapter as SongPagerAdapter
        val songs = pages.getItem(2) as SongsFragment
        // Walks the menus More, Add to playlist and New playlist, then types the name and
        // confirms; each step's view is the current fragment of the songs tab's dialog builder.
        clickText(songs.requireView(), "More")
        settle()
        clickText(songs.dialog.currentFragment!!.requireView(), "Add to playlist")
        settle()
        clickText(songs.dialog.currentFragment!!.requireView(), "New playlist")
        settle()
        songs.dialog.currentFragment!!.requireView().findViewById<EditText>(R.id.text)!!.setText("One")
        songs.dialog.currentFragment!!.viewModel.binding.positiveButton.performClick()
        settle()

        library.binding.tabSortModes.getTabAt(1)!!.view.performClick()
        settle()
        val playlists = pages.getItem(1) as PlaylistFragment
        assertEquals(listOf("One"), shownTexts(playlists.requireView()).take(1))
        // After the row's item menu view is clicked, the list must hold only the empty message.
        playlists.binding.root.findViewById<View>(R.id.item_menu)!!.performClick()
        settle()
        assertEquals(listOf("No playlists yet"), shownTexts(playlists.requireView()))
    }

    @Test
    fun theSortSheetsCancelClosesIt() {
        val library = library()
        settle()
        val songs = (library.binding.pagerSortMode.adapter as SongPagerAdapter).getItem(2) as SongsFragment
        clickText(songs.requireView(), "Sort")
        settle()
        val sheet = songs.dialog.currentFragment!!
        clickText(sheet.requireView(), "Cancel")
        settle()
        // Cancel must remove the sheet's fragment, not only hide it.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theFavoritesTabsCardFollowsTheFavouriteButtonInNowPlaying() {
        // Alpha is played and paused, so there is a mini player to open the now playing screen
        // from.
        rig.controls.playFromMediaId("Song/${rig.id("Alpha")}", null)
        rig.idle()
        rig.controls.pause()
        val library = library()
        // Puts Bravo into group -7440 once the activity exists; the favourites card then reads
        // Favorites with 1 song.
        rig.koin.get<MediaLibrary>().addSongs(-7440, listOf(rig.koin.get<TrackSource>().getTrack(rig.id("Bravo"))!!))
        library.binding.tabSortModes.getTabAt(0)!!.view.performClick()
        settle()
        val card = ((library.binding.pagerSortMode.adapter as SongPagerAdapter).getItem(0) as FavoritesFragment).binding.list
        assertTrue(shownTexts(card).toString(), shownTexts(card).containsAll(listOf("Favorites", "1 song")))
        val activity = library.requireActivity() as MainActivity
        // Each pass opens now playing from the mini player, clicks its Favorite and goes back: the
        // first pass takes the card to 2 songs, the second back to 1.
        for (count in listOf("2 songs", "1 song")) {
            activity.binding.containerLayout.performClick()
            settle()
            clickText(activity.window.decorView, "Favorite")
            activity.onBackPressed()
            settle()
            assertTrue(shownTexts(card).toString(), shownTexts(card).containsAll(listOf("Favorites", count)))
        }
        // the card opens the group under its name
        clickText(card, "Favorites")
        settle()
        // The group screen's title view carries the card's name.
        assertEquals("Favorites", (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as SongFragment)
            .requireView().findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
