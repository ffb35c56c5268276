/*
 * Drives PlayerViewModel against the playback that PlaybackTest sets up, and reads the outcome
 * back through rig and SettingsStore. One test plays Alpha with a four-song queue and then
 * reshuffles that same queue with a custom action; the other sets a 60-second sleep timer and
 * checks that playback still runs one second before it ends and has stopped once it does.
 */
package app.ui.viewmodel

import android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import app.dao.TrackSource
import app.settings.SettingsStore
import app.testing.PlaybackTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest : PlaybackTest() {
    private val player get() = rig.koin.get<PlayerViewModel>()
    private val all = arrayOf("Alpha", "Bravo", "Charlie", "Delta")

    @Test
    fun playsAllAndShufflesAll() {
        player.playMediaItem(rig.koin.get<TrackSource>().getTrack(rig.id("Alpha"))!!.toMediaItem(), rig.queueExtras(*all))
        rig.idle()
        assertEquals("Alpha", rig.title)
        assertEquals(all.toList(), rig.queueTitles)
        assertEquals("All songs", rig.source.getQueueState().value!!.queueTitle)
        player.getTransportControls()!!.sendCustomAction("action_play_all_shuffled", rig.queueExtras(*all))
        rig.idle()
        // Shuffling may reorder the queue but must keep the same four songs, and playback restarts
        // from whichever is now first.
        assertEquals(all.toSet(), rig.queueTitles.toSet())
        assertEquals(rig.queueTitles.first(), rig.title)
        assertEquals(STATE_PLAYING, rig.state.state)
    }

    @Test
    fun sleepTimerStopsPlayback() {
        player.playSong(rig.koin.get<TrackSource>().getTrack(rig.id("Delta"))!!.toMediaItem(), null)
        // Delta is only 2 seconds long, so repeat-one keeps it going; without it the song's own
        // end, not the timer, could be what stops playback.
        player.getTransportControls()!!.setRepeatMode(REPEAT_MODE_ONE)
        player.setSleepTimer(60_000, null)
        rig.idle(59_000)
        assertEquals(STATE_PLAYING, rig.state.state)
        // The 60 000 ms timer is kept as 1 minute in the settings while it runs, and is set back
        // to 0 when it fires.
        assertEquals(1, rig.koin.get<SettingsStore>().sleepTimeMinutes)
        rig.idle(1_000)
        assertEquals(STATE_STOPPED, rig.state.state)
        assertEquals(0, rig.koin.get<SettingsStore>().sleepTimeMinutes)
    }
}
