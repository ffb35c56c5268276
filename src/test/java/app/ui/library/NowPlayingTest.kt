/*
 * Drives the real player screens inside MainActivity under Robolectric and checks what they do to
 * the rig's media session, the library, the playlist repository or the songs' tag files. setUp
 * starts Alpha with a four-song queue, pauses it and sets repeat one, then builds the activity and
 * records each new title into played. Tests reach a screen through open or player, which click a
 * view and let the rig idle. waitFor polls for work that finishes on other threads. swipe feeds
 * hand-built touch streams, and the ViewTree helpers find and click dialog rows by their text.
 */
package app.ui.library

import android.content.Intent
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ALL
import android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_NONE
import android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ONE
import android.support.v4.media.session.PlaybackStateCompat.SHUFFLE_MODE_ALL
import android.support.v4.media.session.PlaybackStateCompat.SHUFFLE_MODE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dao.MediaLibrary
import app.dao.PlaylistRepository
import app.dao.TrackSource
import app.databinding.LyricsControlsBinding
import app.settings.SettingsStore
import app.ui.adapter.SongDetailAdapter
import app.ui.viewmodel.SettingsViewModel
import app.testing.PlaybackRig
import app.util.AppUtils
import eu.priberen.qmusics.R
import eu.priberen.qmusics.ui.activities.MainActivity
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
import java.io.File

/**
 * The now-playing screen, its queue and the lyrics screens, opened from the main screen's mini
 * player as a user opens them, over TestLibrary's songs playing through the service.
 */
@RunWith(RobolectricTestRunner::class)
class NowPlayingTest {
    /**
     * TemporaryFolder gives each test a fresh directory, which JUnit deletes after the test; the
     * rig is built on its root, so no two tests share files.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var rig: PlaybackRig
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        rig = PlaybackRig(folder.root)
        // Extra info is switched on because player() waits until the settings view model reports
        // it true; with it off, that wait would run its full five seconds.
        rig.koin.get<SettingsStore>().preferences.edit().putBoolean(SettingsStore.EXTRA_INFO_KEY, true).apply()
        // as a device's MIME table has it
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("wav", "audio/x-wav")
        // Alpha is played by media id with the four titles as extras. The queue order Alpha,
        // Bravo, Charlie, Delta that the tests rely on, in the saved playlist and in the dragged
        // queue, comes from this call.
        rig.controls.playFromMediaId("Song/${rig.id("Alpha")}", rig.queueExtras("Alpha", "Bravo", "Charlie", "Delta"))
        rig.idle()
        // Paused, so no song ends while the screens draw: Robolectric moves the clock on with
        // every frame.
        rig.controls.pause()
        // A skip plays, and the carousel's scroll moves the clock on by its frames, past Bravo's
        // one second: repeat one keeps the song that was skipped to.
        rig.controls.setRepeatMode(REPEAT_MODE_ONE)
        rig.idle()
        // The activity is built only after playback is set up, so its screens open onto a session
        // that already has Alpha loaded and paused.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // observeForever has no lifecycle owner, so the observer stays active for the whole test,
        // and LiveData hands it the current value first, so played starts with Alpha. A title
        // equal to the last one is dropped, so played lists songs rather than metadata updates:
        // Alpha, Alpha, Bravo gives [Alpha, Bravo].
        rig.source.getMetadataState().observeForever {
            val title = it.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            if (played.lastOrNull() != title) played += title
        }
    }

    /** The songs played from Alpha on, in order. */
    private val played = mutableListOf<String>()

    /**
     * Koin's context is global, so it is stopped after every test for the next test's rig to start
     * its own.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Looked up on every access, so it always gives the fragment the navigation host holds right
     * now.
     */
    private val shown get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    /** Clicks [view] and returns the screen it opened. */
    private fun <T : Fragment> open(view: View): T {
        view.performClick()
        // The rig idles after the click so the navigation it started has replaced the hosted
        // fragment before it is read. The cast is unchecked, so a wrong T only fails where the
        // caller uses the result.
        rig.idle(200)
        @Suppress("UNCHECKED_CAST")
        return shown as T
    }

    /**
     * Now playing, opened from the mini player, once it has read the waveform and the extra-info
     * setting off the main thread.
     */
    private fun player() = open<PlayerFragment>(activity.binding.containerLayout).let { fragment ->
        val settings = fragment.settingsViewModel.value as SettingsViewModel
        // Both conditions must hold: the waveform's raw data is read off the main thread, and the
        // extra-info flag arrives through LiveData. The binding is returned once the screen has
        // both, or once waitFor's five seconds have run out.
        waitFor { fragment.binding.waveView.rawData.isNotEmpty() && settings.getExtraInfo().value == true }
        fragment.binding
    }

    /** Runs the main looper until [done], while work on other threads (Dispatchers.IO) finishes. */
    private fun waitFor(done: () -> Boolean) {
        // The deadline uses the wall clock because Robolectric's SystemClock only moves when the
        // looper is idled; the limit is five real seconds.
        val end = System.currentTimeMillis() + 5000
        // waitFor never fails by itself: when the deadline passes it just returns, and the
        // caller's next assertion reports the state it finds.
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            rig.idle()
        }
        // One more idle after the condition holds lets the views bound to the new values draw.
        rig.idle(50)
    }

    /** The open dialog's window. */
    private val dialogView get() = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView

    /** The open dialog's row with [text] is tapped. */
    private fun clickInDialog(text: String) {
        clickText(dialogView, text)
        rig.idle()
    }

    /**
     * A finger goes down on [view] at x, y, moves by dx, dy in ten steps, rests there (so nothing
     * is flung) and lets go.
     */
    private fun swipe(view: View, x: Float, y: Float, dx: Float, dy: Float) {
        // Every event shares down as its downTime, as one gesture needs, and each event's
        // eventTime grows by 20 to match the rig.idle(20) before it.
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..20) {
            rig.idle(20)
            // minOf caps the progress at 1. Steps 1 to 10 each move the finger a tenth of the way
            // (step 4 puts it at x + 0.4 dx), and steps 11 to 20 repeat the end point, so the
            // finger is still when it lifts.
            val done = minOf(step, 10) / 10f
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x + dx * done, y + dy * done, 0))
        }
        // The up event comes 400 after down, at the last move's time and place, so no distance is
        // covered between them.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        // long enough for the list to settle
        rig.idle(400)
    }

    /**
     * The song's file path comes from the TrackSource, looked up by the title's id; the !! fails
     * the test if that id has no track.
     */
    private fun file(title: String) = File(rig.koin.get<TrackSource>().getTrack(rig.id(title))!!.path)

    /**
     * Reads the lyrics back from the file itself, not from anything the app holds in memory.
     */
    private fun lyricsOf(title: String): String? = AudioFileIO.read(file(title)).tag.getFirst(FieldKey.LYRICS)

    /**
     * commit writes the tag into the file on disk before any screen opens, so the app finds these
     * lyrics when it reads the file.
     */
    private fun setLyrics(title: String, text: String) = AudioFileIO.read(file(title)).run {
        tag.setField(FieldKey.LYRICS, text)
        commit()
    }

    @Test
    fun opensNowPlayingFromTheMiniPlayerWhichComesBackOnBack() {
        val binding = player()
        // the title line, and the artist below it
        assertEquals("Alpha", binding.artistText.text.toString())
        assertEquals("Ann", binding.durationText.text.toString())
        // The bottom controls are hidden while the player is shown and come back when back returns
        // to the library.
        assertEquals(View.GONE, activity.binding.bottomControls.visibility)
        activity.onBackPressed()
        rig.idle(200)
        assertTrue(shown is LibraryFragment)
        assertEquals(View.VISIBLE, activity.binding.bottomControls.visibility)
    }

    @Test
    fun nowPlayingComesToRest() {
        player()
        // each rebind is a frame, which moves Robolectric's clock on
        val time = SystemClock.uptimeMillis()
        repeat(20) { rig.idle(); Thread.sleep(5) }
        // An unchanged uptime after twenty idles means no view asked for another frame once the
        // screen settled; a repeating rebind or animation would have moved the clock.
        assertEquals(time, SystemClock.uptimeMillis())
    }

    @Test
    fun transportButtonsSkipRepeatShuffleAndPlayOrPause() {
        val binding = player()
        val session = rig.source.getController()
        // From paused Alpha, playButton skips to Bravo, and prevButton then returns to Alpha.
        binding.playButton.performClick()
        rig.idle()
        assertEquals("Bravo", rig.title)
        binding.prevButton.performClick()
        rig.idle()
        assertEquals("Alpha", rig.title)
        // Each click on shuffleButton steps the session's repeat mode on from ONE, the mode set in
        // setUp: first ALL, then NONE, then back to ONE.
        for (mode in listOf(REPEAT_MODE_ALL, REPEAT_MODE_NONE, REPEAT_MODE_ONE)) {
            binding.shuffleButton.performClick()
            rig.idle()
            assertEquals(mode, session.repeatMode)
        }
        // menuButton switches the shuffle mode from none to all and back to none.
        for (mode in listOf(SHUFFLE_MODE_ALL, SHUFFLE_MODE_NONE)) {
            binding.menuButton.performClick()
            rig.idle()
            assertEquals(mode, session.shuffleMode)
        }
        // Playback is paused first so that nextButton's two clicks can be checked as play and then
        // pause.
        rig.controls.pause()
        rig.idle()
        for (state in listOf(STATE_PLAYING, STATE_PAUSED)) {
            binding.nextButton.performClick()
            rig.idle()
            assertEquals(state, rig.state.state)
        }
    }

    @Test
    fun swipingTheCarouselPlaysTheNextSong() {
        val binding = player()
        val carousel = binding.playlistView
        // The finger starts at three quarters of the carousel's width and moves left by 60% of the
        // first card's width. After that, Bravo is the second title in played.
        swipe(carousel, carousel.width * 0.75f, carousel.height / 2f, -carousel.getChildAt(0).width * 0.6f, 0f)
        assertEquals("Bravo", played[1])
    }

    @Test
    fun seeksWhereTheWaveformIsTouchedWithThePollingStoppedMeanwhile() {
        val wave = player().waveView
        // bindState is the view model's record of whether the position polling is bound or
        // canceled.
        val viewModel = (shown as PlayerFragment).songDetailViewModel
        rig.controls.play()
        rig.idle()
        // With the song playing, the polling is bound, which gives the touch something to cancel.
        assertEquals("state_bound", viewModel.bindState)
        val time = SystemClock.uptimeMillis()
        val y = wave.height / 2f
        // The down event at half the width cancels the polling at once, before any idle.
        wave.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, wave.width / 2f, y, 0))
        assertEquals("state_canceled", viewModel.bindState)
        // paused, so that no frame moves the clock past the song's end before the position is read
        rig.controls.pause()
        rig.idle()
        // The seek is made on release, at the x where the finger lifts, so the fraction 0.5 is
        // taken from this event.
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
        // The LiveData is taken before the click, so the test watches the same observable the
        // button follows afterwards.
        val favourite = player.songDetailViewModel.isSongFav(rig.id("Alpha"))
        // backButton toggles the favourite. The library is checked right after the click with no
        // idle, so the write happens within the click.
        binding.backButton.performClick()
        assertTrue(library.isFavorite(rig.id("Alpha")))
        // the button follows once the view model has looked the song up again
        waitFor { favourite.value == true }
        assertTrue(binding.backButton.isSelected)
        // A second click takes Alpha off the favourites again.
        binding.backButton.performClick()
        rig.idle()
        assertFalse(library.isFavorite(rig.id("Alpha")))
    }

    @Test
    fun aTouchOnShareSharesTheSongWithNothingOfTheMainScreenOverIt() {
        // On this screen the share action is on repeatButton.
        val share = player().repeatButton
        // Window coordinates come from getLocationInWindow, and both touches go to the decor view
        // at the button's centre. They pass through normal dispatch, so any main-screen view lying
        // over the player would take them instead.
        val at = IntArray(2).also { share.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action,
                at[0] + share.width / 2f, at[1] + share.height / 2f, 0))
        }
        rig.idle()
        // The started activity is a chooser, and the ACTION_SEND intent sits inside its
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(AppUtils.getSongUri(rig.id("Alpha")), send.getParcelableExtra(Intent.EXTRA_STREAM))
        // The type comes from the wav mapping added in setUp.
        assertEquals("audio/x-wav", send.type)
    }

    @Test
    fun setsAndClearsTheSleepTimer() {
        val binding = player()
        val settings = rig.koin.get<SettingsStore>()
        // closeButton opens the sleep-timer choices. The row tapped is written to
        // sleepTimeMinutes, with Off stored as 0.
        binding.closeButton.performClick()
        rig.idle()
        clickInDialog("5 minutes")
        assertEquals(5, settings.sleepTimeMinutes)
        binding.closeButton.performClick()
        rig.idle()
        clickInDialog("Off")
        assertEquals(0, settings.sleepTimeMinutes)
    }

    @Test
    fun dragsAQueueItemAndPlaysATappedOne() {
        // favoriteButton opens the queue sheet as a dialog, and the first RecyclerView in that
        // dialog is the queue.
        player().favoriteButton.performClick()
        rig.idle()
        val list = views(dialogView).filterIsInstance<RecyclerView>().first()
        // the first row's handle, down past the third row's middle
        val row = list.getChildAt(0)
        val handle = row.findViewById<View>(R.id.drag_handle)!!
        // The drag starts at the handle's centre (x from the handle's place in the row, y at the
        // row's middle) and moves down 2.5 row heights. This moves Alpha from index 0 to index 2.
        swipe(list, handle.left + handle.width / 2f, row.height / 2f, 0f, row.height * 2.5f)
        assertEquals(listOf("Bravo", "Charlie", "Alpha", "Delta"), rig.queueTitles)
        // Position 3 now holds Delta. Tapping its container plays it, so played goes straight from
        // Alpha to Delta.
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.container)!!.performClick()
        rig.idle()
        assertEquals(listOf("Alpha", "Delta"), played)
    }

    @Test
    fun showsTheLyricsOfTheSongNowPlaying() {
        setLyrics("Alpha", "la la la")
        // queueLayout opens the lyrics screen for the song that is playing.
        val detail = open<DetailFragment>(player().queueLayout)
        val lyrics = detail.binding
        // The lyrics are read off the main thread, so the test waits for the view model's message
        // before checking the text view.
        waitFor { detail.viewModel.message.value == "la la la" }
        assertEquals("la la la", lyrics.subtitleText.text.toString())
        // Bravo has no lyrics set, so after the skip the message becomes empty, the title changes
        // to Bravo and the progress bar is gone.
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
        // Two opens in a row: queueLayout opens the lyrics screen, and that screen's menuButton
        // opens the editor.
        val editor = open<EditLyricsFragment>(open<DetailFragment>(player().queueLayout).binding.menuButton)
        val text = editor.binding.lyricsTextArea
        // The editor fills its text area with the file's current lyrics asynchronously, so the
        // test waits for text to appear.
        waitFor { text.text.isNotEmpty() }
        assertEquals("old words", text.text.toString())
        text.setText("new words")
        // the user lets the app write the song's file
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        editor.binding.applyButton.performClick()
        // Saving writes the file, and the 500 gives it time before the tag is read back from disk.
        rig.idle(500)
        assertEquals("new words", lyricsOf("Alpha"))
        // the snackbar's text (hidden while it still slides in)
        assertTrue(views(activity.window.decorView).any { it is TextView && it.text.toString() == activity.getString(R.string.lyrics_edit_success) })
    }

    @Test
    fun savesTheQueueAsAPlaylistFromTheQueueSheet() {
        player().favoriteButton.performClick()
        rig.idle()
        val player = shown as PlayerFragment
        // The Save queue row opens a name dialog that the player fragment's dialog hosts.
        clickInDialog(activity.getString(R.string.save_queue))
        player.dialog.currentFragment!!.requireView().findViewById<EditText>(R.id.text)!!.setText("Road")
        player.dialog.currentFragment!!.viewModel.binding.positiveButton.performClick()
        rig.idle()
        val playlists = rig.koin.get<PlaylistRepository>()
        val road = playlists.playlists.single { it.name == "Road" }
        // The new playlist holds the whole queue, in queue order.
        assertEquals(listOf("Alpha", "Bravo", "Charlie", "Delta"), playlists.getPlaylistTracks(road.id).map { it.title })
    }

    @Test
    fun aCardsOptionsRunTheChosenOne() {
        // The carousel's first card holds Alpha, and its own menu button opens that song's
        // options.
        val card = player().playlistView.findViewHolderForAdapterPosition(0) as SongDetailAdapter.SongDetailHolder
        card.binding.menuButton.performClick()
        rig.idle()
        clickInDialog(activity.getString(R.string.add_to_playlist))
        // the playlist picker, not the song played
        assertTrue(shownTexts(dialogView).contains(activity.getString(R.string.new_playlist)))
    }
}
