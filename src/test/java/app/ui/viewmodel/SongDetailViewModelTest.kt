/*
 * Checks that SongDetailViewModel follows the playback session: the playing song's title, artist
 * and file path, the playback state and the queue, even when the view model is made after playback
 * began. It also checks that, owned by an activity, it stops observing the playback source's
 * connection once that activity is destroyed.
 */
package app.ui.viewmodel

import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import androidx.fragment.app.FragmentActivity
import app.testing.PlaybackTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SongDetailViewModelTest : PlaybackTest() {

    @Test
    fun followsTheSongNowPlaying() {
        rig.controls.playFromMediaId("Song/${rig.id("Bravo")}", rig.queueExtras("Alpha", "Bravo"))
        rig.idle()
        // made after the song started: it asks the session for the state when it sees the connection
        val detail = rig.koin.get<SongDetailViewModel>()
        rig.idle()
        val song = detail.songInfoLive.value!!
        assertEquals(rig.id("Bravo"), song.id)
        assertEquals("Bravo" to "Ann", song.title to song.artist)
        // TestLibrary writes Bravo as two/bravo.wav under the folder it is given, so the path must
        // be that file.
        assertEquals(File(folder.root, "two/bravo.wav").path, song.path)
        assertEquals(STATE_PLAYING, detail.playbackModesLive.value!!.state)
        assertEquals(listOf(rig.id("Alpha"), rig.id("Bravo")), detail.queueLive.value!!.queue.toList())
    }

    @Test
    fun aViewModelClearedWithItsScreenLeavesThePlaybackSource() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Taken from the activity's own view-model store, so destroying the activity clears it,
        // and clearing must remove its observer from getConnectedState.
        screen.get().getViewModel(SongDetailViewModel::class, null, null)
        assertTrue(rig.source.getConnectedState().hasObservers())
        screen.destroy()
        assertFalse(rig.source.getConnectedState().hasObservers())
    }
}
