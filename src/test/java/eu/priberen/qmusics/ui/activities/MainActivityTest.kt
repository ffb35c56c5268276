/*
 * Drives MainActivity and SettingsActivity under Robolectric with the test songs and the music
 * service behind them: the library screen and mini player, the overflow menu, the floating add
 * button, the mini player's extra buttons and the dialogs they open, and settings whose change
 * must show on the main screen when it comes back. Storage permissions are granted before every
 * test. launch and settle keep running the looper and sleeping in turn, so that results posted
 * from IO threads arrive inside the test that caused them.
 */
package eu.priberen.qmusics.ui.activities

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.dao.PlaylistRepository
import app.dao.TrackSource
import app.settings.SettingsStore
import app.testing.PlaybackTest
import app.ui.library.LibraryFragment
import app.ui.library.clickText
import app.ui.library.shownTexts
import eu.priberen.qmusics.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : PlaybackTest() {
    private val settings get() = rig.koin.get<SettingsStore>()

    @Before
    fun grantStorage() {
        shadowOf(rig.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    // The library's tabs load on IO threads: what they post back comes in before the test goes on,
    // else it would land in the next test's looper.
    private fun launch(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { settle() }

    /**
     * Thirty rounds of 20 ms of looper time and a 5 ms real sleep: about 600 ms of clock for the
     * screen and about 150 ms of wall time for the IO threads to post back.
     */
    private fun settle() = repeat(30) { rig.idle(20); Thread.sleep(5) }

    private fun playCharlie() {
        // No extras are sent, only Charlie's media ID.
        rig.controls.playFromMediaId(rig.koin.get<TrackSource>().getTrack(rig.id("Charlie"))!!.toMediaItem().mediaId, null)
        rig.idle()
    }

    @Test
    fun opensOnTheLibraryWithTheMiniPlayerShowingTheCurrentSongWhosePlaybackItToggles() {
        playCharlie()
        val activity = launch().get()
        assertTrue(activity.isReady)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is app.ui.library.LibraryFragment)
        // the song title goes to subtitleText, the album to titleText
        assertEquals("Charlie", activity.binding.subtitleText.text.toString())

        // the songs tab, opened again, paused playback as the tabs do; the mini player's button resumes it
        assertEquals(STATE_PAUSED, rig.state.state)
        activity.binding.toggleButton.performClick()
        rig.idle()
        assertEquals(STATE_PLAYING, rig.state.state)
        activity.binding.toggleButton.performClick()
        rig.idle()
        assertEquals(STATE_PAUSED, rig.state.state)
    }

    @Test
    fun theMainScreenComesToRest() {
        launch()
        // each rebind is a frame, which moves Robolectric's clock on
        val time = SystemClock.uptimeMillis()
        // Twenty more idles with real sleeps in between; if anything kept rebinding, the clock
        // would have moved on between the two readings.
        repeat(20) { rig.idle(); Thread.sleep(5) }
        assertEquals(time, SystemClock.uptimeMillis())
    }

    @Test
    fun menuOffersTheEqualizerOrAWarningAndTheSettings() {
        val activity = launch().get()
        // no effects panel answers on this device: a warning instead
        activity.menuItemListener.onItemClick(0, activity.powerMenu.itemList[0])
        // the snackbar comes in through posted messages
        var warning: TextView? = null
        // Polls at most 20 times, 50 ms of looper time each, stopping once the snackbar's message
        // view exists; if it never does, warning stays null and the assertion below fails.
        for (step in 1..20) {
            rig.idle(50)
            warning = activity.findViewById(R.id.message)
            if (warning != null) break
        }
        assertEquals(activity.getString(R.string.no_eq), warning?.text?.toString())

        // Robolectric records the intent of the started activity instead of running it, so the
        // test only checks which class it names.
        activity.menuItemListener.onItemClick(1, activity.powerMenu.itemList[1])
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFloatingAddButtonOpensTheSongPicker() {
        val activity = launch().get()
        activity.binding.addButton.performClick()
        assertEquals(SelectSongActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The main screen over Charlie playing, the mini player showing its extra actions. */
    private fun launchWithExtraActions(): MainActivity {
        // Stored before launch so the mini player is built with its extra buttons showing.
        settings.preferences.edit().putBoolean(SettingsStore.EXTRA_ACTION_KEY, true).apply()
        playCharlie()
        return launch().get()
    }

    /** The text views of the dialog that the library under the main screen shows. */
    private fun dialogView(activity: MainActivity): View =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as LibraryFragment).dialog.currentFragment!!.requireView()

    /** Clicks the dialog's [text], or the nearest clickable view holding it. */
    private fun clickInDialog(activity: MainActivity, text: String) {
        clickText(dialogView(activity), text)
        rig.idle()
    }

    @Test
    fun theMiniPlayersAddButtonAddsThePlayingSongToAPlaylist() {
        val playlists = rig.koin.get<PlaylistRepository>()
        // Drive is the only playlist, which is why playlists.single() below can find it.
        playlists.createPlaylist("Drive", emptyList())
        val activity = launchWithExtraActions()
        assertEquals(View.VISIBLE, activity.binding.addSongButton.visibility)
        activity.binding.addSongButton.performClick()
        rig.idle()
        clickInDialog(activity, "Drive")
        // The playlist must hold exactly the song that was playing when the button was pressed.
        assertEquals(listOf("Charlie"), playlists.getPlaylistTracks(playlists.playlists.single().id).map { it.title })
    }

    @Test
    fun theMiniPlayersMoreButtonOpensThePlayingSongsOptions() {
        val activity = launchWithExtraActions()
        activity.binding.moreButton.performClick()
        rig.idle()
        assertTrue(shownTexts(dialogView(activity)).containsAll(listOf("Charlie", "Add to playlist", "Delete")))
        // a chosen option runs on the playing song
        clickInDialog(activity, "Add to playlist")
        assertTrue(shownTexts(dialogView(activity)).contains("New playlist"))
    }

    @Test
    fun aTapOnASettingsRowFlipsItsSwitch() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().binding
        (screen.extraInfo.parent as View).performClick()
        (screen.extraActions.parent as View).performClick()
        assertTrue(screen.extraInfo.isChecked && screen.extraActions.isChecked)
        assertTrue(settings.isExtraInfoEnabled)
        assertTrue(settings.preferences.getBoolean(SettingsStore.EXTRA_ACTION_KEY, false))
    }

    @Test
    fun extraActionsSwitchedOnInTheSettingsShowBackOnTheMainScreen() {
        playCharlie()
        val main = launch()
        assertEquals(View.GONE, main.get().binding.addSongButton.visibility)
        // Stopped but not destroyed, so the same instance must notice the changed setting when it
        // restarts and resumes.
        main.pause().stop()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().binding
        (screen.extraActions.parent as View).performClick()
        main.restart().resume()
        // The mini player's buttons are only checked after the looper has run, as any update is
        // posted rather than made at once.
        settle()
        assertEquals(View.VISIBLE, main.get().binding.addSongButton.visibility)
        assertEquals(View.VISIBLE, main.get().binding.moreButton.visibility)
    }

    @Test
    fun theDarkThemeChosenInTheSettingsRestartsTheMainScreenDark() {
        fun colour(activity: MainActivity) = TypedValue().also { activity.theme.resolveAttribute(R.attr.colorPrimarySecondary, it, true) }.data
        val main = launch()
        assertEquals(0xFFEEEEEE.toInt(), colour(main.get()))

        // Paused only, so the change made in SettingsActivity is seen when this same instance
        // resumes: it finishes itself and starts a new MainActivity, whose intent is built here
        // with launch to read the new colour.
        main.pause()
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.dark_theme)!!.performClick()
        main.resume()
        assertTrue(main.get().isFinishing)
        val restart = shadowOf(main.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertEquals(0xFF2C2C2C.toInt(), colour(launch(restart).get()))
    }
}
