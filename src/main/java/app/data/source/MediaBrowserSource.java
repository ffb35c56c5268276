/*
 * Connects to a media browser service and mirrors its session into LiveData holders. The
 * constructor creates the holders, then starts an asynchronous connect; ConnectionCallback answers
 * by building the controller and registering ControllerCallback, which copies playback state,
 * metadata and queue changes into the holders. Callers read the holders through the
 * MediaPlayerSource getters and send commands through getTransportControls.
 */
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

import eu.priberen.qmusics.models.Queue;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a browser for the given service component; controller stays null until
 * ConnectionCallback.onConnected() assigns it.
 */
public final class MediaBrowserSource implements MediaPlayerSource {
    /**
     * Written only by onConnected; the getters and onQueueChanged read it, and onQueueChanged
     * publishes nothing while it is null.
     */
    public MediaControllerCompat controller;
    public final MutableLiveData<Boolean> connected;
    public final MutableLiveData<PlaybackStateCompat> playbackState;
    public final MutableLiveData<MediaMetadataCompat> metadata;
    public final MutableLiveData<Queue> queue;
    public final ConnectionCallback connectionCallback;
    public final MediaBrowserCompat browser;

    /**
     * Returns null before the first onConnected; after a suspension or failure it still returns
     * the old controller's controls.
     */
    @Override
    public MediaControllerCompat.TransportControls getTransportControls() {
        MediaControllerCompat controller = this.controller;
        if (controller != null) {
            return controller.getTransportControls();
        }
        return null;
    }

    @Override
    public MutableLiveData<Boolean> getConnectedState() {
        return this.connected;
    }

    @Override
    public MediaControllerCompat getController() {
        return this.controller;
    }

    @Override
    public MutableLiveData<MediaMetadataCompat> getMetadataState() {
        return this.metadata;
    }

    @Override
    public MutableLiveData<Queue> getQueueState() {
        return this.queue;
    }

    @Override
    public MutableLiveData<PlaybackStateCompat> getPlaybackState() {
        return this.playbackState;
    }

    public final class ConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        public final Context context;

        // Connected: builds a controller for the session and registers the controller callback.
        @Override
        public void onConnected() {
            // getSessionToken is only valid once the browser is connected, which is why the
            // controller is built here and not in the constructor.
            MediaControllerCompat mediaControllerCompat = new MediaControllerCompat(this.context, MediaBrowserSource.this.browser.getSessionToken());
            // new Handler() binds to the calling thread's Looper, so updates arrive on this thread.
            mediaControllerCompat.registerCallback(new ControllerCallback(), new Handler());
            // Controller is assigned before connected turns true, so a true connected value means
            // controller is set.
            MediaBrowserSource.this.controller = mediaControllerCompat;
            MediaBrowserSource.this.connected.setValue(true);
        }

        @Override
        public void onConnectionSuspended() {
            // Suspended and failed only clear connected; controller keeps its last value.
            MediaBrowserSource.this.connected.setValue(false);
        }

        @Override
        public void onConnectionFailed() {
            MediaBrowserSource.this.connected.setValue(false);
        }

        public ConnectionCallback(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }
    }

    public final class ControllerCallback extends MediaControllerCompat.Callback {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // LiveData.setValue must run on the main thread; these callbacks run on the Handler
            // made in onConnected, so that thread must be the main thread.
            MediaBrowserSource.this.playbackState.setValue(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            MediaBrowserSource.this.metadata.setValue(metadata);
        }

        // Publishes the queue title, the queue ids and the current media id.
        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> list) {
            // The list argument is unused: title, ids and the current media id are all re-read
            // from the controller.
            MediaControllerCompat mediaControllerCompat = MediaBrowserSource.this.controller;
            if (mediaControllerCompat != null) {
                MutableLiveData<Queue> queueState = MediaBrowserSource.this.queue;
                Intrinsics.checkNotNullParameter(mediaControllerCompat, "mediaController");
                CharSequence queueTitle = mediaControllerCompat.getQueueTitle();
                String title = queueTitle != null ? queueTitle.toString() : null;
                // A missing queue title becomes an empty string, so Queue always gets a non-null
                // title.
                if (title == null) {
                    title = "";
                }
                long[] ids = queueIds(mediaControllerCompat.getQueue());
                MediaMetadataCompat currentMetadata = mediaControllerCompat.getMetadata();
                String mediaId = currentMetadata != null ? currentMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) : null;
                // Media ids must be decimal long strings, since Long.parseLong throws on anything
                // else; with no metadata or no media id the current id is 0. Example: media id
                // "42" gives a Queue with current id 42.
                queueState.setValue(new Queue(title, ids, mediaId != null ? Long.parseLong(mediaId) : 0L));
            }
        }
    }

    // The queue items' ids are the song ids.
    private static long[] queueIds(List<MediaSessionCompat.QueueItem> queue) {
        // A null queue gives an empty array; otherwise one slot per item, in queue order. Example:
        // items with queue ids 5, 8, 3 give {5, 8, 3}.
        long[] ids = new long[queue != null ? queue.size() : 0];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = queue.get(i).getQueueId();
        }
        return ids;
    }

    public MediaBrowserSource(Context context, ComponentName componentName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(componentName, "serviceComponent");
        // All four holders exist before the callback and browser are made, because the callbacks
        // write to them; until then observers receive no value.
        this.connected = new MutableLiveData<>();
        this.playbackState = new MutableLiveData<>();
        this.metadata = new MutableLiveData<>();
        this.queue = new MutableLiveData<>();
        ConnectionCallback connectionCallback = new ConnectionCallback(context);
        this.connectionCallback = connectionCallback;
        MediaBrowserCompat mediaBrowserCompat = new MediaBrowserCompat(context, componentName, connectionCallback, null);
        // connect() returns at once and the result arrives later through connectionCallback, whose
        // onConnected reads this.browser; this.browser is assigned on the next line.
        mediaBrowserCompat.connect();
        this.browser = mediaBrowserCompat;
    }
}
