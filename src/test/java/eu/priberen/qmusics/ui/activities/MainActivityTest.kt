package eu.priberen.qmusics.ui.activities

import android.Manifest
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.util.TypedValue
import android.widget.TextView
import app.dao.TrackSource
import app.settings.SettingsStore
import app.testing.PlaybackTest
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

    private fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { rig.idle() }

    private fun playCharlie() {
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
        repeat(30) { rig.idle(20); Thread.sleep(5) }
        // each rebind is a frame, which moves Robolectric's clock on
        val time = SystemClock.uptimeMillis()
        repeat(20) { rig.idle(); Thread.sleep(5) }
        assertEquals(time, SystemClock.uptimeMillis())
    }

    @Test
    fun menuOffersTheEqualizerOrAWarningAndTheSettings() {
        // material's snackbar queue is a static singleton that outlives earlier tests' loopers
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        val activity = launch().get()
        // no effects panel answers on this device: a warning instead
        activity.menuItemListener.a(0, activity.powerMenu.itemList[0] as w.g.a.j)
        // the snackbar comes in through posted messages
        var warning: TextView? = null
        for (step in 1..20) {
            rig.idle(50)
            warning = activity.findViewById(R.id.message)
            if (warning != null) break
        }
        assertEquals(activity.getString(R.string.no_eq), warning?.text?.toString())

        activity.menuItemListener.a(1, activity.powerMenu.itemList[1] as w.g.a.j)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsSwitchesPersist() {
        val settingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settingsActivity.binding.extraInfo.performClick()
        settingsActivity.binding.extraActions.performClick()
        assertTrue(settings.isExtraInfoEnabled)
        assertTrue(settings.preferences.getBoolean(SettingsStore.EXTRA_ACTION_KEY, false))
    }

    @Test
    fun themeSettingPicksTheStyleAndAChangeRestartsTheScreen() {
        fun colour(activity: MainActivity) = TypedValue().also { activity.theme.resolveAttribute(R.attr.colorPrimarySecondary, it, true) }.data
        val auto = launch()
        assertEquals(0xFFEEEEEE.toInt(), colour(auto.get()))

        settings.theme = "dark_theme"
        auto.pause().resume()
        assertTrue(auto.get().isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(auto.get()).nextStartedActivity.component!!.className)
        assertEquals(0xFF2C2C2C.toInt(), colour(launch().get()))
    }
}
