package app.data.source;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;

import app.model.PlayQueue;

import v.q.r;

import w.f.c.b.c0_2;

/**
 * Builds a browser for the given service component; controller stays null until
 * ConnectionCallback.a() assigns it.
 */
public final class MediaBrowserSource implements MediaPlayerSource {
    public MediaControllerCompat controller;
    public final r<Boolean> playing;
    public final r<PlaybackStateCompat> playbackState;
    public final r<MediaMetadataCompat> metadata;
    public final r<PlayQueue> queue;
    public final ConnectionCallback connectionCallback;
    public final MediaBrowserCompat browser;

    @Override
    public MediaControllerCompat.f getTransportControls() {
        // Read once into a local, so the null check and the call see the same controller.
        MediaControllerCompat controller = this.controller;
        if (controller != null) {
            return controller.g();
        }
        // No controller yet: callers must handle null transport controls.
        return null;
    }

    @Override
    public r<Boolean> getPlayingState() {
        return this.playing;
    }

    @Override
    public MediaControllerCompat getController() {
        return this.controller;
    }

    @Override
    public r<MediaMetadataCompat> getMetadataState() {
        return this.metadata;
    }

    @Override
    public r<PlayQueue> getQueueState() {
        return this.queue;
    }

    @Override
    public r<PlaybackStateCompat> getPlaybackState() {
        return this.playbackState;
    }

    public final class ConnectionCallback extends MediaBrowserCompat.b {
        public final Context context;

        // Connected: builds a controller for the session and registers the queue callback.
        @Override
        public void a() {
            // Reads browser through the outer instance, so the constructor must have assigned it
            // by the time this runs.
            MediaControllerCompat mediaControllerCompat = new MediaControllerCompat(this.context, MediaBrowserSource.this.browser.a.a());
            MediaControllerCompat.a callback = new ControllerCallback();
            // new Handler() binds to the calling thread's Looper; the callback's own handler uses
            // that same Looper, so queue updates arrive on this thread.
            Handler handler = new Handler();
            MediaControllerCompat.a.a_2 callbackHandler = callback.new a_2(handler.getLooper());
            callback.b = callbackHandler;
            callbackHandler.a = true;
            mediaControllerCompat.a_5.c(callback, handler);
            mediaControllerCompat.c_3.add(callback);
            // Controller is assigned before playing turns true, so a true playing value means
            // controller is set.
            MediaBrowserSource.this.controller = mediaControllerCompat;
            MediaBrowserSource.this.playing.k(true);
        }

        @Override
        public void b() {
            // b() and c() only clear playing; controller keeps its last value.
            MediaBrowserSource.this.playing.k(false);
        }

        @Override
        public void c() {
            MediaBrowserSource.this.playing.k(false);
        }

        public ConnectionCallback(Context context) {
            a0.o.c.j.e(context, "context");
            this.context = context;
        }
    }

    public final class ControllerCallback extends MediaControllerCompat.a {
        // Publishes the queue title, the queue ids and the current media id.
        @Override
        public void a(List<MediaSessionCompat.QueueItem> list) {
            // Reads the controller field, not the list argument, and does nothing while it is
            // null.
            MediaControllerCompat mediaControllerCompat = MediaBrowserSource.this.controller;
            if (mediaControllerCompat != null) {
                r<PlayQueue> queueState = MediaBrowserSource.this.queue;
                a0.o.c.j.e(mediaControllerCompat, "mediaController");
                CharSequence queueTitle = mediaControllerCompat.d();
                String title = queueTitle != null ? queueTitle.toString() : null;
                // A missing queue title becomes an empty string, so PlayQueue never gets a null
                // title here.
                if (title == null) {
                    title = "";
                }
                long[] ids = c0_2.o1(mediaControllerCompat.c());
                MediaMetadataCompat currentMetadata = mediaControllerCompat.a();
                String mediaId = currentMetadata != null ? currentMetadata.b("android.media.metadata.MEDIA_ID") : null;
                // Absent metadata or media id yields 0; a non-numeric media id makes
                // Long.parseLong throw NumberFormatException.
                queueState.k(new PlayQueue(title, ids, mediaId != null ? Long.parseLong(mediaId) : 0L));
            }
        }
    }

    public MediaBrowserSource(Context context, ComponentName componentName) {
        a0.o.c.j.e(context, "context");
        a0.o.c.j.e(componentName, "serviceComponent");
        // State holders exist before the connection callback is created, since that callback
        // writes to them.
        this.playing = new r<>();
        this.playbackState = new r<>();
        this.metadata = new r<>();
        this.queue = new r<>();
        ConnectionCallback connectionCallback = new ConnectionCallback(context);
        this.connectionCallback = connectionCallback;
        MediaBrowserCompat mediaBrowserCompat = new MediaBrowserCompat(context, componentName, connectionCallback, null);
        mediaBrowserCompat.a.f();
        this.browser = mediaBrowserCompat;
    }
}
