/*
 * Exercises MusicService as outside clients would: a MediaBrowserCompat subscription to the root,
 * the media-button intents carried by its foreground notification, and a new controller after the
 * service is destroyed and started again. The last test saves state by playing one second of
 * Charlie and pausing, then checks that the new service brings back the current song, the queue
 * and its title, the paused state and the position, and that play resumes from there.
 */
package eu.priberen.qmusics.service

import android.app.NotificationManager
import android.content.ComponentName
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import app.data.source.MediaBrowserSource
import app.testing.PlaybackTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicServiceTest : PlaybackTest() {

    @Test
    fun listsTheSongsToBrowsers() {
        val browser = (rig.source as MediaBrowserSource).browser
        var children = emptyList<String>()
        // The children arrive asynchronously in onChildrenLoaded, so the list is only read after
        // rig.idle().
        browser.subscribe(browser.root, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, items: MutableList<MediaBrowserCompat.MediaItem>) {
                children = items.map { "${it.mediaId} ${it.description.title}" }
            }
        })
        rig.idle()
        // Every song, in title order, which differs from both their path order and their
        // date-added order in TestLibrary, each as Song/ followed by rig.id of its title.
        assertEquals(listOf("Alpha", "Bravo", "Charlie", "Delta").map { "Song/${rig.id(it)} $it" }, children)
    }

    @Test
    fun showsANotificationWithPreviousPlayPauseAndNext() {
        rig.controls.playFromMediaId("Song/${rig.id("Alpha")}", rig.queueExtras("Alpha", "Charlie"))
        rig.idle()
        // Robolectric's shadow keeps the notification passed to the last startForeground call.
        val notification = shadowOf(rig.service).lastForegroundNotification
        assertEquals("Alpha", shadowOf(notification).contentTitle)
        assertEquals(listOf("Previous", "Play or pause", "Next"), notification.actions.map { it.title.toString() })
        // the buttons reach the service as media buttons
        fun press(button: Int) = rig.service.onStartCommand(shadowOf(notification.actions[button].actionIntent).savedIntent, 0, 1)
        // The action indices follow the titles checked above: 2 is Next, which moves the queue of
        // Alpha then Charlie on to Charlie, and 1 is Play or pause.
        press(2)
        rig.idle(500)
        assertEquals("Charlie", rig.title)
        press(1)
        rig.idle(500)
        assertEquals(STATE_PAUSED, rig.state.state)
        // paused, the service leaves the foreground and the notification stays
        assertEquals(true, shadowOf(rig.service).isForegroundStopped)
        assertEquals("Charlie", shadowOf(shadowOf(rig.app.getSystemService(NotificationManager::class.java)).allNotifications.single()).contentTitle)
    }

    @Test
    fun restoresTheLastQueueAndPosition() {
        rig.controls.playFromMediaId("Song/${rig.id("Charlie")}", rig.queueExtras("Alpha", "Charlie", title = "Road"))
        // One second of play before the pause, so the position saved is 1000 ms, as checked after
        // the restart.
        rig.idle(1000)
        rig.controls.pause()
        rig.idle()
        // The service instance is destroyed and another is started, so the values checked below
        // can only come from what the first one saved.
        rig.serviceController.destroy()
        rig.start()
        // A new MediaBrowserSource connects to the restarted service; the idle lets that
        // connection finish before getController is called.
        val controller = MediaBrowserSource(rig.app, ComponentName(rig.app, MusicService::class.java)).also { rig.idle() }.getController()
        assertEquals(rig.id("Charlie").toString(), controller.metadata.description.mediaId)
        // Each queue item's queueId is rig.id of its song, in the order the queue was first given.
        assertEquals(listOf(rig.id("Alpha"), rig.id("Charlie")), controller.queue.map { it.queueId })
        assertEquals("Road", controller.queueTitle)
        assertEquals(STATE_PAUSED, controller.playbackState.state)
        assertEquals(1000L, controller.playbackState.position)
        controller.transportControls.play()
        rig.idle(500)
        assertEquals(STATE_PLAYING, controller.playbackState.state)
    }
}
