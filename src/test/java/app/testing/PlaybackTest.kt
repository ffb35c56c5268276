/*
 * Gives each subclass a fresh PlaybackRig over a temporary folder before every test. After each
 * test it stops the process-wide Koin, so the next test's Application can start its own.
 */
package app.testing

import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.koin.core.context.stopKoin

/** A test of playback through a [PlaybackRig]; Koin, which the Application starts, stops after it. */
abstract class PlaybackTest {
    @get:Rule
    val folder = TemporaryFolder()
    lateinit var rig: PlaybackRig

    @Before
    fun startPlayback() {
        rig = PlaybackRig(folder.root)
    }

    @After
    fun stopPlayback() = stopKoin()
}
