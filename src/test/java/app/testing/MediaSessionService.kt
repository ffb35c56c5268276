/*
 * install registers a Manager under "media_session", and each session that Manager.createSession
 * makes is a Session wrapped in an ISession proxy. A Session keeps the last metadata, state,
 * queue, queue title and extras, and passes every change on to the controller callbacks that have
 * registered with it. Calls on a session's controller proxy all go through control, which answers
 * getters from that kept state and turns commands into calls on the session's ISessionCallback.
 */
package app.testing

import android.content.pm.ParceledListSlice
import android.media.MediaFrameworkPlatformInitializer
import android.media.MediaMetadata
import android.media.MediaServiceManager
import android.media.session.ISession
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.ISessionControllerCallback
import android.media.session.ISessionManager
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.ParcelableListBinder
import android.media.session.PlaybackState
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import android.os.Process
import android.view.KeyEvent
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

/**
 * Stand-in for the device's media session service (system_server's MediaSessionService), which
 * Robolectric lacks: each session made by MediaSession lives in this process, its controllers'
 * transport calls reach the session's callback and its metadata, state and queue reach the
 * controllers' callbacks, as they do through the real service. Robolectric's own MediaController
 * shadow answers with values a test sets, so [RealMediaController] lets the framework class run.
 * Install it before the first MediaSession is made.
 */
object MediaSessionService {
    fun install() {
        // Calls on the proxy go to Manager's method with the same signature.
        ShadowServiceManager.addBinderService("media_session", ISessionManager::class.java,
            ReflectionHelpers.createDelegatingProxy(ISessionManager::class.java, Manager()))
        // set once per sandbox: it outlives the test
        if (MediaFrameworkPlatformInitializer.getMediaServiceManager() == null) {
            MediaFrameworkPlatformInitializer.setMediaServiceManager(MediaServiceManager())
        }
    }

    class Manager : IInterface {
        private val binder = Binder()
        override fun asBinder() = binder

        /**
         * Each call makes a new Session; info and userId are not used.
         */
        fun createSession(packageName: String?, callback: ISessionCallback, tag: String?, info: Bundle?, userId: Int): ISession =
            ReflectionHelpers.createDelegatingProxy(ISession::class.java, Session(packageName, callback, tag))
    }

    class Session(private val packageName: String?, private val callback: ISessionCallback, private val tag: String?) : IInterface {
        private val binder = Binder()
        /**
         * Controller callbacks in registration order; every setter below notifies all of them.
         */
        private val listeners = mutableListOf<ISessionControllerCallback>()
        private var metadata: MediaMetadata? = null
        private var state: PlaybackState? = null
        private var queue: List<MediaSession.QueueItem>? = null
        private var queueTitle: CharSequence? = null
        private var extras: Bundle? = null
        /**
         * Kept as a Long because getFlags answers with this value.
         */
        private var flags = 0L
        /**
         * A JDK dynamic proxy sends every ISessionController method by name to control, including
         * registerCallback, unregisterCallback and sendMediaButton, and it replaces missing
         * arguments with an empty array. unregisterCallback matches a callback by its binder, and
         * sendMediaButton wraps the KeyEvent in an ACTION_MEDIA_BUTTON intent and returns true.
         */
        private val controller = Proxy.newProxyInstance(ISessionController::class.java.classLoader,
            arrayOf(ISessionController::class.java)) { _, method, args -> control(method.name, args ?: arrayOf()) } as ISessionController

        override fun asBinder() = binder
        fun getController() = controller
        /**
         * duration and description are not kept.
         */
        fun setMetadata(value: MediaMetadata?, duration: Long, description: String?) { metadata = value; listeners.forEach { it.onMetadataChanged(value) } }
        fun setPlaybackState(value: PlaybackState?) { state = value; listeners.forEach { it.onPlaybackStateChanged(value) } }
        fun resetQueue() = setQueue(null)
        /**
         * The returned binder gathers the queue items and then hands the list to setQueue.
         */
        fun getBinderForSetQueue() = ParcelableListBinder(MediaSession.QueueItem::class.java) { setQueue(it) }
        fun setQueueTitle(value: CharSequence?) { queueTitle = value; listeners.forEach { it.onQueueTitleChanged(value) } }
        fun setFlags(value: Int) { flags = value.toLong() }
        fun setExtras(value: Bundle?) { extras = value; listeners.forEach { it.onExtrasChanged(value) } }
        fun sendEvent(event: String?, data: Bundle?) = listeners.forEach { it.onEvent(event, data) }
        fun destroySession() = listeners.forEach { it.onSessionDestroyed() }

        private fun setQueue(value: List<MediaSession.QueueItem>?) {
            queue = value
            // A null queue reaches listeners as null; any other queue arrives wrapped in a
            // ParceledListSlice.
            listeners.forEach { it.onQueueChanged(value?.let { list -> ParceledListSlice(list) }) }
        }

        /** A controller's call: a getter, a callback (un)registration, or a command for the session's callback. */
        private fun control(name: String, args: Array<Any?>): Any? = when (name) {
            "asBinder" -> binder
            "registerCallback" -> listeners.add(args[1] as ISessionControllerCallback).let { null }
            "unregisterCallback" -> listeners.removeAll { it.asBinder() == (args[0] as IInterface).asBinder() }.let { null }
            "getPackageName" -> packageName
            "getTag" -> tag
            "getMetadata" -> metadata
            "getPlaybackState" -> state
            "getQueue" -> queue?.let { ParceledListSlice(it) }
            "getQueueTitle" -> queueTitle
            "getExtras" -> extras
            "getFlags" -> flags
            "getRatingType" -> 0
            "sendMediaButton" -> callback.onMediaButtonFromController(args[0] as String?, Process.myPid(), Process.myUid(),
                Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, args[1] as KeyEvent)).let { true }
            else -> {
                // play(pkg) -> onPlay(pkg, pid, uid), sendCustomAction(pkg, a, b) -> onCustomAction(pkg, pid, uid, a, b), ...
                val target = if (name == "skipToQueueItem") "onSkipToTrack" else "on" + name.removePrefix("send").replaceFirstChar { it.uppercase() }
                // Names are mapped to callback methods, for example "pause" to "onPause",
                // "sendCustomAction" to "onCustomAction" and "skipToQueueItem" to "onSkipToTrack".
                // The caller's package comes first, then this process's pid and uid, then the rest
                // of the arguments. A name with no matching method does nothing.
                ISessionCallback::class.java.methods.firstOrNull { it.name == target }
                    ?.invoke(callback, args[0], Process.myPid(), Process.myUid(), *args.copyOfRange(1, args.size))
                // Commands return null, since the callback methods return nothing.
                null
            }
        }
    }
}

/** Lets the framework's MediaController run in place of Robolectric's shadow (see MediaSessionService). */
@Implements(MediaController::class)
class RealMediaController

/** Lets the framework's MediaSessionManager reach [MediaSessionService] in place of Robolectric's shadow. */
@Implements(android.media.session.MediaSessionManager::class)
class RealMediaSessionManager
