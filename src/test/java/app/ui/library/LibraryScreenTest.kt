/*
 * Before each test, storage is granted and a themed AppCompatActivity gets activity_main through
 * data binding, and that binding is handed to PlayerViewModel. Tests put one fragment at a time
 * into nav_host_fragment with show and drive it with the helpers here. Each helper moves the main
 * looper on and sleeps briefly, so loads on IO threads can finish and post back. waitFor is the
 * polling form of the same loop, and current reads whatever the host holds at that moment.
 */
package app.ui.library

import android.Manifest
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.alertdialog.AlertDialogBuilder
import app.databinding.HomeBinding
import app.testing.PlaybackTest
import app.ui.viewmodel.PlayerViewModel
import app.util.AppUtils
import eu.priberen.qmusics.R
import eu.priberen.qmusics.ui.widgets.SimpleCustomSnackbarView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The library's screens as the app shows them: in the main screen's layout (its fragment host,
 * mini player and create-playlist button), over TestLibrary's songs and the running playback.
 */
@Config(qualifiers = "w400dp-h1200dp")
abstract class LibraryScreenTest : PlaybackTest() {
    lateinit var activity: AppCompatActivity
    lateinit var home: HomeBinding
    val player get() = rig.koin.get<PlayerViewModel>()

    @Before
    fun showMainScreen() {
        shadowOf(rig.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme has to be set before setup creates the activity's views, since they read it
        // when they inflate.
        controller.get().setTheme(R.style.AppTheme_Auto)
        activity = controller.setup().get()
        // RequestPermissionActivity records it at start
        AppUtils.screenWidth = activity.resources.displayMetrics.widthPixels
        home = DataBindingUtil.setContentView(activity, R.layout.activity_main)
        player.activityBinding = home
    }

    /** Shows [fragment] in the fragment host, as a tab or a screen opened from one. */
    fun <T : Fragment> show(fragment: T): T {
        // commitNow applies the replace at once, so the fragment has its view before settle runs.
        activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment).commitNow()
        settle()
        return fragment
    }

    /** Lets the loads (on IO threads) and what they post to the main thread run, and the views lay out. */
    fun settle() {
        repeat(30) {
            rig.idle(20)
            Thread.sleep(5)
        }
    }

    /**
     * Polls up to 200 times and returns value's first result that is neither null nor false, so a
     * true condition returns true and a non-Boolean result is returned as is. Each miss adds 20 ms
     * of looper time and a 5 ms sleep, so a failure comes after 4 s of clock, with the label in
     * the AssertionError.
     */
    fun <T> waitFor(what: String, value: () -> T?): T {
        repeat(200) {
            value()?.let { if (it != false) return it }
            rig.idle(20)
            Thread.sleep(5)
        }
        throw AssertionError("never came: $what")
    }

    /**
     * Read anew on each access, so after a click it names the screen that replaced the last.
     */
    val current: Fragment? get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    /** The texts shown on the screen (or under [root]), in the order of the view tree. */
    fun texts(root: View = activity.window.decorView): List<String> = shownTexts(root)

    /** Clicks the shown view with [text], or the nearest clickable view holding it. */
    fun click(text: String, root: View = activity.window.decorView) {
        clickText(root, text)
        settle()
    }

    /** Clicks the row at [position] of [list] where it takes clicks (the row or its artwork). */
    fun clickRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        // Scrolling first makes the RecyclerView bind the row; without it
        // findViewHolderForAdapterPosition gives null and the !! throws.
        list.scrollToPosition(position)
        settle()
        // Clicks the first view under the row, in views' order, that has a click listener, so a
        // row whose artwork takes clicks is clicked there.
        views(list.findViewHolderForAdapterPosition(position)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        settle()
    }

    /** The shown dialog of [builder]: its view, to read and click. */
    fun dialog(builder: AlertDialogBuilder): View = builder.currentFragment!!.requireView()

    /** The snackbars on screen (a new one replaces the last). */
    val snackbarViews get() = views(activity.window.decorView).filterIsInstance<SimpleCustomSnackbarView>()

    /**
     * Waits for the shown snackbar to go. A snackbar asked for while another shows waits for it,
     * and Material's queue holds a waiting one only weakly, so each test shows one at a time.
     */
    fun noSnackbar() = waitFor("no snackbar") { snackbarViews.isEmpty() }

    /** Their messages. */
    val snackbars: List<String> get() = snackbarViews.map { it.binding.subtitleText.text.toString() }

    fun back() {
        activity.onBackPressed()
        settle()
    }

    /**
     * Compares only the titles, in order.
     */
    fun assertTitles(expected: List<String>, actual: List<app.model.Song>) = assertEquals(expected, actual.map { it.title })
}
