/*
 * Checks AudioPlayer's error path using the playback rig from PlaybackTest. It overwrites a
 * library file with text, plays it directly, and expects one ExoPlaybackException through
 * errorCallback. It then asks the service to play the same song by media id and checks that the
 * title is published but playback does not reach STATE_PLAYING.
 */
package app.player

import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import app.testing.PlaybackTest
import com.google.android.exoplayer2.ExoPlaybackException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest : PlaybackTest() {

    @Test
    fun reportsAFileItCannotReadToTheErrorCallback() {
        val alpha = File(folder.root, "two/alpha.wav")
        // Text written over alpha.wav gives the player a file it cannot decode.
        alpha.writeText("not a sound")
        val player = rig.koin.get<Player>() as AudioPlayer
        val errors = mutableListOf<Throwable>()
        player.errorCallback = { _, error -> errors += error }
        player.setSource(null, alpha.path)
        player.playFrom(null)
        rig.idle()
        // The unreadable file produces exactly one error.
        assertEquals(1, errors.size)
        assertTrue(errors[0] is ExoPlaybackException)
        // through the service, the song just does not start
        rig.controls.playFromMediaId("Song/${rig.id("Alpha")}", null)
        rig.idle()
        assertEquals("Alpha", rig.title)
        // The metadata still names Alpha, but the state never becomes playing.
        assertNotEquals(STATE_PLAYING, rig.source.getPlaybackState().value?.state)
    }
}
