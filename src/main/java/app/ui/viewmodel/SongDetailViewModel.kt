/*
 * SongDetailViewModel mirrors the playback connection's LiveData for playback state, metadata,
 * queue and connection into its own LiveData for a song detail screen. Its four observers are
 * attached with observeForever in init and detached in onCleared, so they live exactly as long as
 * the view model. Favorite lookups run on the IO dispatcher and publish back on Main, and the
 * artwork holder ignores byte arrays equal to the current one. When the connection reports it is
 * connected, the view model sends a custom action to the player.
 */
package app.ui.viewmodel

import android.content.Context
import android.util.Log
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dao.MediaLibrary
import app.data.source.MediaPlayerSource
import eu.priberen.qmusics.models.Queue as PlayQueue
import app.model.PlaybackState
import app.model.SongInfo
import app.di.base.ScopedViewModel
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SongDetailViewModel(
    private val favoritesRepository: MediaLibrary,
    mediaPlaybackConnection: MediaPlayerSource,
    internal val context: Context,
) : ScopedViewModel(Dispatchers.Main) {

    /**
     * Starts canceled and changes only through setBindState, so outside code can read it but not
     * write it.
     */
    var bindState: String = STATE_CANCELED
        private set

    private val songInfo = MutableLiveData<SongInfo>()
    val songInfoLive: LiveData<SongInfo> = songInfo

    private val playbackModes = MutableLiveData<PlaybackState>()
    val playbackModesLive: LiveData<PlaybackState> = playbackModes

    private val queue = MutableLiveData<PlayQueue>()
    val queueLive: LiveData<PlayQueue> = queue

    private val position = MutableLiveData<Int>()
    val positionLive: LiveData<Int> = position

    /**
     * postValue sets the empty array later on the main thread, so until then value can still be
     * null, which setArtwork allows for.
     */
    private val artworkBytes = MutableLiveData<ByteArray>().apply { postValue(ByteArray(0)) }
    val artworkBytesLive: LiveData<ByteArray> = artworkBytes

    private val loading = MutableLiveData<Boolean>()
    private val isFavorite = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val navBarShown = MutableLiveData<Boolean>()

    internal val playbackConnection = mediaPlaybackConnection

    /**
     * Converts each platform PlaybackStateCompat into the app's PlaybackState. The repeat and
     * shuffle fallbacks apply only when the extras bundle itself is null; a bundle that lacks a
     * key yields 0 from getInt.
     */
    private val playbackStateObserver = object : Observer<PlaybackStateCompat> {
        override fun onChanged(playbackState: PlaybackStateCompat?) {
            if (playbackState != null) {
                val extras = playbackState.extras
                // The position is milliseconds as a Long, and toInt keeps only its low 32 bits.
                val pos = playbackState.position.toInt()
                val repeat = extras?.getInt("repeat_mode") ?: PlaybackStateCompat.REPEAT_MODE_ONE
                val shuffle = extras?.getInt("shuffle_mode") ?: PlaybackStateCompat.SHUFFLE_MODE_GROUP
                val state = playbackState.state
                playbackModes.value = PlaybackState(pos, shuffle, repeat, state)
            }
        }
    }

    private val metadataObserver = object : Observer<MediaMetadataCompat> {
        override fun onChanged(mediaMetadata: MediaMetadataCompat?) {
            if (mediaMetadata != null) {
                val mediaId = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                // An empty media id marks "no song"; such metadata is not published
                val id = if (mediaId == "") -1L else mediaId.toLong()
                val title = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: ""
                val album = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) ?: ""
                val artist = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) ?: ""
                // MediaMetadataCompat returns 0 for a missing long, so a song without a duration
                // gets 0.
                val duration = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
                // The artwork id is carried as a string in the album art URI field and parsed as a
                // Long. A missing field gives 0.
                val artworkId = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.toLong() ?: 0L
                // The file path is carried in the display description field.
                val filePath = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION) ?: ""
                val info = SongInfo(id, title, album, artist, artworkId, duration, filePath)
                if (info.id != -1L) {
                    songInfo.value = info
                }
            }
        }
    }

    private val queueObserver = object : Observer<PlayQueue> {
        override fun onChanged(playQueue: PlayQueue?) {
            if (playQueue != null) queue.value = playQueue
        }
    }

    private val connectionObserver = ConnectionObserver(playbackConnection)

    /**
     * observeForever takes no lifecycle owner, so nothing removes these observers except
     * onCleared; without it the connection would keep this view model alive.
     */
    init {
        playbackConnection.getPlaybackState().observeForever(playbackStateObserver)
        playbackConnection.getMetadataState().observeForever(metadataObserver)
        playbackConnection.getQueueState().observeForever(queueObserver)
        playbackConnection.getConnectedState().observeForever(connectionObserver)
    }

    override fun onCleared() {
        super.onCleared()
        playbackConnection.getPlaybackState().removeObserver(playbackStateObserver)
        playbackConnection.getMetadataState().removeObserver(metadataObserver)
        playbackConnection.getQueueState().removeObserver(queueObserver)
        playbackConnection.getConnectedState().removeObserver(connectionObserver)
    }

    /**
     * Every call starts a new lookup but returns one shared LiveData, so the last lookup to finish
     * decides the value. An unchanged answer is not set again: the now-playing binding looks up on
     * each change.
     */
    fun isSongFav(id: Long): LiveData<Boolean> {
        this.launch {
            val fav = withContext(Dispatchers.IO) {
                favoritesRepository.isFavorite(id)
            }
            // Comparing first avoids waking observers when the answer has not changed, for example
            // when the same song is looked up twice and stays false.
            if (isFavorite.value != fav) isFavorite.value = fav
        }
        return isFavorite
    }

    fun setPosition(pos: Int) {
        this.position.value = pos
    }

    /**
     * Calling with no argument resets to STATE_CANCELED; only STATE_BOUND starts extra work: the
     * position polling (bindTime), which runs until the state is canceled.
     */
    fun setBindState(bindState: String = STATE_CANCELED) {
        this.bindState = bindState
        if (bindState == STATE_BOUND) {
            launch {
                printBLog("isLooping: ${isActive}")
                bindTime()
            }
        }
    }

    /** Seeks the song now playing to [position] milliseconds. */
    fun seekTo(position: Int) {
        playbackConnection.getTransportControls()?.seekTo(position.toLong())
    }

    fun printBLog(message: String) {
        Log.d("SongDetailViewModel", message)
    }

    /**
     * Arrays.equals compares contents, not identity, so a new array with the same bytes returns
     * early and does not notify observers. Any array with different bytes replaces the current
     * one.
     */
    fun setArtwork(raw: ByteArray) {
        val current = artworkBytes.value
        if (current != null && Arrays.equals(current, raw)) {
            return
        }
        artworkBytes.value = raw
    }

    private class ConnectionObserver(private val mediaPlaybackConnection: MediaPlayerSource) : Observer<Boolean> {
        /**
         * Only a change to true acts. It sends ACTION_SET_MEDIA_STATE with no extras, and a false
         * value does nothing.
         */
        override fun onChanged(connected: Boolean) {
            if (connected) {
                mediaPlaybackConnection.getTransportControls()?.sendCustomAction(ACTION_SET_MEDIA_STATE, null)
            }
        }
    }

    /**
     * These constants are private, so callers outside this class can reach STATE_CANCELED only
     * through the default argument of setBindState.
     */
    companion object {
        private const val STATE_CANCELED = "state_canceled"
        private const val STATE_BOUND = "state_bound"
        private const val ACTION_SET_MEDIA_STATE = "action_set_media_state"
    }
}
