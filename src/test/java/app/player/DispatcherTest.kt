/*
 * Drives playback through the rig's transport controls and the service's controller, then checks
 * the published title, state, position, queue and extras. Time passes only when rig.idle is given
 * a duration, so positions can be predicted, such as 1000 ms of playing plus 500 ms more giving
 * 1500. Positions are compared within 50 ms.
 */
package app.player

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ONE
import android.support.v4.media.session.PlaybackStateCompat.SHUFFLE_MODE_ALL
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import androidx.core.os.bundleOf
import app.testing.PlaybackTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatcherTest : PlaybackTest() {

    /**
     * The media id has the form "Song/<id>". When queue titles are given, the extras carry that
     * queue with the title "Road"; with none, the extras are null.
     */
    private fun play(title: String, vararg queue: String) {
        rig.controls.playFromMediaId("Song/${rig.id(title)}", if (queue.isEmpty()) null else rig.queueExtras(*queue, title = "Road"))
        rig.idle()
    }

    @Test
    fun playsASongById() {
        play("Charlie")
        assertEquals("Charlie", rig.title)
        assertEquals(STATE_PLAYING, rig.state.state)
        rig.idle(1500)
        assertEquals(1500.0, rig.position.toDouble(), 50.0)
    }

    @Test
    fun pausesResumesAndToggles() {
        play("Charlie")
        rig.idle(1000)
        rig.controls.pause()
        rig.idle(1000)
        assertEquals(STATE_PAUSED, rig.state.state)
        // While paused for 1000 ms the position stays at 1000.
        assertEquals(1000.0, rig.position.toDouble(), 50.0)
        rig.controls.play()
        rig.idle(500)
        assertEquals(STATE_PLAYING, rig.state.state)
        // Playback resumes from 1000, so 500 ms more gives 1500.
        assertEquals(1500.0, rig.position.toDouble(), 50.0)
        // Each togglePlayback call flips the state between paused and playing.
        rig.service.controller.togglePlayback()
        rig.idle()
        assertEquals(STATE_PAUSED, rig.state.state)
        rig.service.controller.togglePlayback()
        rig.idle()
        assertEquals(STATE_PLAYING, rig.state.state)
    }

    @Test
    fun skipsToNextAndPreviousAndGoesOnWhenASongEnds() {
        play("Alpha", "Alpha", "Bravo", "Charlie")
        rig.controls.skipToNext()
        rig.idle()
        assertEquals("Bravo", rig.title)
        rig.controls.skipToPrevious()
        rig.idle()
        assertEquals("Alpha", rig.title)
        // This goes from Alpha to Bravo; Bravo lasts about 1000 ms, so idling 1100 ms runs past
        // its end.
        rig.controls.skipToNext()
        // Bravo lasts a second
        rig.idle(1100)
        assertEquals("Charlie", rig.title)
        assertEquals(STATE_PLAYING, rig.state.state)
    }

    @Test
    fun seeks() {
        play("Charlie")
        rig.controls.seekTo(2500)
        rig.idle(1000)
        // A seek to 2500 followed by 1000 ms of playing gives 3500.
        assertEquals(3500.0, rig.position.toDouble(), 50.0)
    }

    @Test
    fun repeatsOneAndShuffles() {
        play("Delta", "Alpha", "Bravo", "Charlie", "Delta")
        rig.controls.setRepeatMode(REPEAT_MODE_ONE)
        rig.idle()
        // The repeat mode is published in the state's extras under "repeat_mode".
        assertEquals(REPEAT_MODE_ONE, rig.state.extras!!.getInt("repeat_mode"))
        // Delta lasts two seconds, then starts again
        rig.idle(2500)
        assertEquals("Delta", rig.title)
        // Delta lasts 2000 ms, so after 2500 ms it has restarted and is 500 ms in.
        assertEquals(500.0, rig.position.toDouble(), 50.0)
        rig.controls.setShuffleMode(SHUFFLE_MODE_ALL)
        rig.idle()
        // The shuffle mode is published in the state's extras under "shuffle_mode".
        assertEquals(SHUFFLE_MODE_ALL, rig.state.extras!!.getInt("shuffle_mode"))
        rig.controls.skipToNext()
        rig.idle()
        assertNotEquals("Delta", rig.title)
    }

    @Test
    fun enqueuesMovesRemovesAndSkipsToQueueItems() {
        play("Alpha", "Alpha", "Bravo")
        // An item added to the queue goes to its end.
        rig.source.getController().addQueueItem(MediaDescriptionCompat.Builder().setMediaId("Song/${rig.id("Charlie")}").build())
        rig.idle()
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), rig.queueTitles)
        // Moving index 2 to index 0 puts Charlie in front.
        rig.service.controller.moveQueueItem(2, 0)
        rig.idle()
        assertEquals(listOf("Charlie", "Alpha", "Bravo"), rig.queueTitles)
        // The custom action removes the song whose id is sent under "song_key".
        rig.controls.sendCustomAction("action_remove_song", bundleOf("song_key" to rig.id("Bravo")))
        rig.idle()
        assertEquals(listOf("Charlie", "Alpha"), rig.queueTitles)
        // skipToQueueItem is given the song's id as the queue item id.
        rig.controls.skipToQueueItem(rig.id("Charlie"))
        rig.idle()
        assertEquals("Charlie", rig.title)
        // The queue title "Road" set by the first play survives the adds, moves and removals.
        assertEquals("Road", rig.source.getQueueState().value!!.queueTitle)
    }
}
