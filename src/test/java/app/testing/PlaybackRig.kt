/*
 * Builds one running playback stack for a Robolectric test: the init block resets Material's
 * snackbar queue, installs MediaSessionService, optionally registers TestLibrary's songs under the
 * folder, and then calls start. start creates the MusicService, routes binds for it to its browser
 * binder and takes the MediaPlayerSource from Koin. Every read below (controls, state, position,
 * title, queue) goes through that source, as a screen's would. Lookups by title go to the
 * TrackSource in Koin, and idle is what lets queued main-looper work and clock-driven callbacks
 * run.
 */
package app.testing

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import androidx.media.MediaBrowserServiceCompat
import app.dao.TrackSource
import app.data.source.MediaPlayerSource
import app.player.Dispatcher
import eu.priberen.qmusics.service.MusicService
import mediastore.TestLibrary
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.time.Duration

/**
 * Playback as the app runs it: TestLibrary's songs in the MediaStore stand-in, the music service
 * (on the media session service stand-in) and the MediaBrowserSource that Koin builds and connects
 * to it, as the screens get it.
 */
class PlaybackRig(folder: File, register: Boolean = true) {
    val app = RuntimeEnvironment.getApplication()
    val koin get() = GlobalContext.get().koin
    lateinit var serviceController: ServiceController<MusicService>
    val service: MusicService get() = serviceController.get()
    lateinit var source: MediaPlayerSource

    init {
        // material's snackbar queue is a static singleton that outlives earlier tests' loopers: a
        // snackbar an earlier test left showing would hold back this test's
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // Has to run before start, which creates the service.
        MediaSessionService.install()
        if (register) TestLibrary.register(folder)
        start()
    }

    /** Creates the service and connects a new browser to it. */
    fun start() {
        serviceController = Robolectric.buildService(MusicService::class.java).create()
        // The service's binder is registered for browser binds before Koin builds the source, so
        // the connection the source opens reaches this service; idle then lets the connection's
        // callbacks run.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        source = koin.get()
        idle()
    }

    /** Runs what is due on the main looper, after moving the clock on by [ms]. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The !! throws NullPointerException while the source has no controls or no published state
     * yet.
     */
    val controls get() = source.getTransportControls()!!
    val state get() = source.getPlaybackState().value!!
    /** Where the published state says playback is now. */
    val position get() = state.let { it.position + ((SystemClock.elapsedRealtime() - it.lastPositionUpdateTime) * it.playbackSpeed).toLong() }
    val title: String? get() = source.getMetadataState().value?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
    /**
     * Each queued id is turned back into its title, so an id missing from TrackSource makes
     * titleOf throw.
     */
    val queueTitles get() = source.getQueueState().value!!.queue.map { id -> titleOf(id) }

    /**
     * Takes the first song in sorted order with that title; a title not in the library throws
     * NoSuchElementException.
     */
    fun id(title: String) = koin.get<TrackSource>().getSortedTracks().first { it.title == title }.id
    fun titleOf(id: Long) = koin.get<TrackSource>().getTrack(id)!!.title

    /** The extras the songs tab sends with a song: its list as the queue, and the list's name. */
    fun queueExtras(vararg titles: String, title: String = "All songs") = Bundle().apply {
        // For instance queueExtras("Alpha", "Bravo") holds the two songs' ids in that order, and
        // "All songs" as the list name.
        putLongArray(Dispatcher.QUEUE, titles.map { id(it) }.toLongArray())
        putString(Dispatcher.QUEUE_TITLE, title)
    }
}
