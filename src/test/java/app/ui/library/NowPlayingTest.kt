package app.ui.library

import android.content.Intent
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dao.MediaLibrary
import app.dao.TrackSource
import app.databinding.LyricsControlsBinding
import app.settings.SettingsStore
import app.ui.viewmodel.SettingsViewModel
import app.testing.PlaybackRig
import app.util.AppUtils
import eu.priberen.qmusics.R
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.util.BindingAdapters
import java.io.File

/**
 * The now-playing screen, its queue and the lyrics screens, hosted in the main layout's
 * nav_host_fragment as the app hosts them, over TestLibrary's songs playing through the service.
 */
@RunWith(RobolectricTestRunner::class)
class NowPlayingTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var rig: PlaybackRig
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        rig = PlaybackRig(folder.root)
        rig.koin.get<SettingsStore>().preferences.edit().putBoolean(SettingsStore.EXTRA_INFO_KEY, true).apply()
        // as a device's MIME table has it
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("wav", "audio/x-wav")
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_main)
        rig.controls.playFromMediaId("Song/${rig.id("Alpha")}", rig.queueExtras("Alpha", "Bravo", "Charlie", "Delta"))
        rig.idle()
        // Paused, so no song ends while the screens draw: Robolectric moves the clock on with
        // every frame.
        rig.controls.pause()
        rig.idle()
        rig.source.getMetadataState().observeForever {
            val title = it.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            if (played.lastOrNull() != title) played += title
        }
    }

    /** The songs played from Alpha on, in order. */
    private val played = mutableListOf<String>()

    @After
    fun tearDown() = stopKoin()

    /** Opens [fragment] as the mini player's click and the lyrics menu do. */
    private fun <T : Fragment> open(fragment: T): T {
        BindingAdapters.navigateTo(activity, R.id.nav_host_fragment, fragment, null, true, fragment.arguments)
        rig.idle(200)
        return fragment
    }

    /** Now playing, once it has read the waveform and the extra-info setting off the main thread. */
    private fun player() = open(PlayerFragment()).let { fragment ->
        val settings = fragment.settingsViewModel.value as SettingsViewModel
        waitFor { fragment.binding.waveView.rawData.isNotEmpty() && settings.getExtraInfo().value == true }
        fragment.binding
    }

    /** Runs the main looper until [done], while work on other threads (Dispatchers.IO) finishes. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            rig.idle()
        }
        rig.idle(50)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(view) && test(type.cast(view)!!)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, test)?.let { return it }
        return null
    }

    /** The open dialog's row with [text] is tapped. */
    private fun clickText(text: String) {
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!
        find(dialog.window!!.decorView, TextView::class.java) { it.text.toString() == text }!!.performClick()
        rig.idle()
    }

    /**
     * A finger goes down on [view] at x, y, moves by dx, dy in ten steps, rests there (so nothing
     * is flung) and lets go.
     */
    private fun swipe(view: View, x: Float, y: Float, dx: Float, dy: Float) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..20) {
            rig.idle(20)
            val done = minOf(step, 10) / 10f
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x + dx * done, y + dy * done, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        // long enough for the list to settle
        rig.idle(400)
    }

    private fun file(title: String) = File(rig.koin.get<TrackSource>().getTrack(rig.id(title))!!.path)

    private fun lyricsOf(title: String): String? = AudioFileIO.read(file(title)).tag.getFirst(FieldKey.LYRICS)

    private fun setLyrics(title: String, text: String) = AudioFileIO.read(file(title)).run {
        tag.setField(FieldKey.LYRICS, text)
        commit()
    }

    @Test
    fun opensNowPlayingFromTheMiniPlayer() {
        val binding = player()
        assertTrue(texts(binding.root).contains("Alpha"))
    }

    @Test
    fun swipingTheCarouselPlaysTheNextSong() {
        val binding = player()
        val carousel = binding.playlistView
        swipe(carousel, carousel.width * 0.75f, carousel.height / 2f, -carousel.getChildAt(0).width * 0.6f, 0f)
        assertEquals("Bravo", played[1])
    }

    @Test
    fun seeksWhereTheWaveformIsTouched() {
        val wave = player().waveView
        val time = SystemClock.uptimeMillis()
        val y = wave.height / 2f
        wave.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, wave.width / 2f, y, 0))
        wave.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, wave.width / 2f, y, 0))
        rig.idle()
        // Alpha lasts 3 s: the player went to the middle
        assertEquals(1500.0, rig.state.position.toDouble(), 50.0)
    }

    @Test
    fun togglesTheFavourite() {
        val binding = player()
        val library = rig.koin.get<MediaLibrary>()
        val player = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as PlayerFragment
        val favourite = player.songDetailViewModel.isSongFav(rig.id("Alpha"))
        binding.backButton.performClick()
        assertTrue(library.isFavorite(rig.id("Alpha")))
        // the button follows once the view model has looked the song up again
        waitFor { favourite.value == true }
        assertTrue(binding.backButton.isSelected)
        binding.backButton.performClick()
        rig.idle()
        assertFalse(library.isFavorite(rig.id("Alpha")))
    }

    @Test
    fun sharesTheSong() {
        player().repeatButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(AppUtils.getSongUri(rig.id("Alpha")), send.getParcelableExtra(Intent.EXTRA_STREAM))
        assertEquals("audio/x-wav", send.type)
    }

    @Test
    fun setsAndClearsTheSleepTimer() {
        val binding = player()
        val settings = rig.koin.get<SettingsStore>()
        binding.closeButton.performClick()
        rig.idle()
        clickText("5 minutes")
        assertEquals(5, settings.sleepTimeMinutes)
        binding.closeButton.performClick()
        rig.idle()
        clickText("Off")
        assertEquals(0, settings.sleepTimeMinutes)
    }

    @Test
    fun dragsAQueueItemAndPlaysATappedOne() {
        player().menuButton.performClick()
        rig.idle()
        val list = find(activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView,
            RecyclerView::class.java)!!
        // the first row's handle, down past the third row's middle
        val row = list.getChildAt(0)
        val handle = row.findViewById<View>(R.id.drag_handle)!!
        swipe(list, handle.left + handle.width / 2f, row.height / 2f, 0f, row.height * 2.5f)
        assertEquals(listOf("Bravo", "Charlie", "Alpha", "Delta"), rig.queueTitles)
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.container)!!.performClick()
        rig.idle()
        assertEquals(listOf("Alpha", "Delta"), played)
    }

    @Test
    fun showsTheLyricsOfTheSongNowPlaying() {
        setLyrics("Alpha", "la la la")
        val detail = open(DetailFragment())
        val lyrics = detail.binding
        waitFor { detail.viewModel.message.value == "la la la" }
        assertEquals("la la la", lyrics.subtitleText.text.toString())
        rig.controls.skipToNext()
        rig.idle()
        waitFor { detail.viewModel.message.value == "" }
        assertEquals("Bravo", lyrics.titleText.text.toString())
        assertEquals("", lyrics.subtitleText.text.toString())
        assertEquals(View.GONE, (lyrics as LyricsControlsBinding).progressBar.visibility)
    }

    @Test
    fun editsAndSavesTheLyricsIntoTheFile() {
        setLyrics("Alpha", "old words")
        val editor = open(EditLyricsFragment().apply { arguments = bundleOf("song_key" to rig.id("Alpha")) })
        val text = editor.binding.lyricsTextArea
        waitFor { text.text.isNotEmpty() }
        assertEquals("old words", text.text.toString())
        text.setText("new words")
        // the user lets the app write the song's file
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        editor.binding.applyButton.performClick()
        rig.idle(500)
        assertEquals("new words", lyricsOf("Alpha"))
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.lyrics_edit_success)))
    }
}
