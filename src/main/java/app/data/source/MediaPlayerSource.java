package app.data.source;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import eu.priberen.qmusics.models.Queue;

import androidx.lifecycle.MutableLiveData;

/**
 * Access to the media controller, its transport controls, and state holders for connected, metadata,
 * queue and playback.
 */
public interface MediaPlayerSource {

    MediaControllerCompat.TransportControls getTransportControls();
    MutableLiveData<Boolean> getConnectedState();
    MediaControllerCompat getController();
    MutableLiveData<MediaMetadataCompat> getMetadataState();
    MutableLiveData<Queue> getQueueState();
    MutableLiveData<PlaybackStateCompat> getPlaybackState();
}
