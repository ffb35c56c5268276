/*
 * A ViewModel that the player screens share. Every playback command goes through the media
 * session's transport controls and is skipped while they are null. Favourite state is read on the
 * IO dispatcher into cached LiveData, one per song id. The sleep timer is a Runnable posted on a
 * main-looper Handler, with its minutes kept in the settings. Once the activity binding is set, it
 * also animates the mini player and the floating buttons.
 */
package app.ui.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dao.MediaLibrary
import app.model.PlaybackState
import app.databinding.PlayerControlsBinding
import app.data.source.MediaPlayerSource
import app.di.base.ScopedViewModel
import app.settings.SettingsStore
import app.ui.util.hideWithAnimation
import app.ui.util.showWithAnimation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screens' hold on playback: the media session's transport controls (null until the browser
 * has connected), favourite lookups and the sleep timer. One instance serves every screen.
 */
class PlayerViewModel(
    private val favoritesRepository: MediaLibrary,
    private val mediaPlayerSource: MediaPlayerSource,
    val favoriteViewModel: FavoriteViewModel,
    private val settingsStore: SettingsStore
) : ScopedViewModel(Dispatchers.Main) {

    /**
     * A main-looper handler, so the sleep runnable runs on the main thread and removeCallbacks can
     * find the one that was posted.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One Runnable instance, so setSleepTimer removes exactly what it posted; when it fires, it
     * stops playback if connected and stores 0 minutes, which the timer sheet shows as off.
     */
    private val sleep = Runnable {
        getTransportControls()?.stop()
        settingsStore.preferences.edit().putInt(SettingsStore.SLEEP_TIME_KEY, 0).apply()
    }

    fun getTransportControls(): MediaControllerCompat.TransportControls? = mediaPlayerSource.getTransportControls()

    /** The main screen's binding, set by MainActivity: mini player, create-playlist button, root. */
    var activityBinding: PlayerControlsBinding? = null

    /** The mini player, and the floating buttons that would cover the screens which hide it. */
    private fun miniPlayerViews() = activityBinding?.run { listOf(bottomControls, createPlaylistButton, addButton) }.orEmpty()

    fun hideMiniPlayer() = miniPlayerViews().forEach { it.hideWithAnimation(true) }

    fun showMiniPlayer() = miniPlayerViews().forEach { it.showWithAnimation(true) }

    /** A list scrolled down hides the create-playlist button; scrolled up, it comes back. */
    fun onScrollDown() = activityBinding?.createPlaylistButton.hideWithAnimation(true)

    fun onScrollUp() = activityBinding?.createPlaylistButton.showWithAnimation(true)

    /** Plays [item]; the extras may carry the queue to play it in and its title (Dispatcher.QUEUE, QUEUE_TITLE). */
    fun playSong(item: MediaItem, extras: Bundle?) {
        getTransportControls()?.playFromMediaId(item.mediaId, extras)
    }

    fun playMediaItem(item: MediaItem, extras: Bundle?) = playSong(item, extras)

    fun play() {
        getTransportControls()?.play()
    }

    fun pause() {
        getTransportControls()?.pause()
    }

    /** Pauses what plays and plays what is paused ([state] as the screens show it). */
    fun playOrPause(state: PlaybackState?) = if (state?.state == PlaybackStateCompat.STATE_PLAYING) pause() else play()

    fun skipToPrevious() {
        getTransportControls()?.skipToPrevious()
    }

    fun skipToNext() {
        getTransportControls()?.skipToNext()
    }

    /** Off, one, all, off again: the repeat modes the player knows. */
    fun cycleRepeatMode(state: PlaybackState?) {
        // Example: NONE (0) becomes 1, ONE; ALL (2) becomes 0, NONE; a null state counts as NONE;
        // GROUP (3) would become 1.
        getTransportControls()?.setRepeatMode(((state?.repeatMode ?: PlaybackStateCompat.REPEAT_MODE_NONE) + 1) % 3)
    }

    fun toggleShuffle(state: PlaybackState?) {
        // Only SHUFFLE_MODE_ALL switches off; NONE, GROUP or a null state switch to ALL.
        getTransportControls()?.setShuffleMode(if (state?.shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL)
            PlaybackStateCompat.SHUFFLE_MODE_NONE else PlaybackStateCompat.SHUFFLE_MODE_ALL)
    }

    /**
     * Lives as long as the view model; each id keeps its own LiveData, so every observer of one id
     * shares one object.
     */
    private val favorites = HashMap<Long, MutableLiveData<Boolean>>()

    /**
     * One LiveData per id, which each call refreshes; an unchanged answer is not set again, so the
     * headers' bindings, which call this on each change, come to rest.
     */
    fun isFavorite(id: Long): LiveData<Boolean> {
        // A new LiveData starts with no value, so its first answer is always set.
        val favorite = favorites.getOrPut(id) { MutableLiveData<Boolean>() }
        // The read moves to IO; the check and the set run back on the launching dispatcher, which
        // the constructor gives as Dispatchers.Main.
        launch {
            val isFavorite = withContext(Dispatchers.IO) { favoritesRepository.hasFavorite(id) }
            if (favorite.value != isFavorite) favorite.value = isFavorite
        }
        return favorite
    }

    /**
     * Stops playback after [ms] milliseconds, or never for 0; a new call replaces the last one. The
     * minutes are kept in the settings (sleepTimeMinutes) while the timer runs. The dialog's
     * [option] is not needed to run it.
     */
    fun setSleepTimer(ms: Long, @Suppress("UNUSED_PARAMETER") option: Any?) {
        // A pending timer is cleared first, so at most one stop is queued at a time.
        handler.removeCallbacks(sleep)
        // Stored in whole minutes: 2_700_000 ms stores 45, 90_000 stores 1 and 0 stores 0.
        settingsStore.preferences.edit().putInt(SettingsStore.SLEEP_TIME_KEY, (ms / 60_000).toInt()).apply()
        // Zero posts nothing, which leaves the timer off after the clear above.
        if (ms > 0) {
            handler.postDelayed(sleep, ms)
        }
    }
}
