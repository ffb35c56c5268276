/*
 * Checks that Song.factory.fromMetadata reads the track number from a CD track tag of the form
 * "track/total". Robolectric's metadata shadow answers by path, so no file has to exist there.
 * Koin is stopped after the test.
 */
package app.model

import android.media.MediaMetadataRetriever
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata

@RunWith(RobolectricTestRunner::class)
class SongTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aTrackTagWithItsTotalGivesTheTrackNumber() {
        val path = "/music/harbor.mp3"
        // From "3/12" only the part before the slash counts, so trackNumber must be 3.
        addMetadata(path, MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER, "3/12")
        val song = Song.factory.fromMetadata(MediaMetadataRetriever().apply { setDataSource(path) }, path)
        assertEquals(3, song.trackNumber)
    }
}
