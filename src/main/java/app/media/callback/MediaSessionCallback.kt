/*
 * Adapts MediaSessionCompat callbacks to MediaSessionController calls and keeps no state of its
 * own. songId turns string media ids into song ids before they reach the controller. The
 * repeat-mode and state-replay paths read the session back through controller.getMediaSession(),
 * so they republish whatever the session already holds.
 */
package app.media.callback

import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.data.source.PlaybackStates
import app.player.Dispatcher
import app.player.MediaSessionController

/**
 * The media session's callback: hands what the controllers ask for (transport controls, queue
 * commands, custom actions) to the MediaSessionController.
 */
class MediaSessionCallback(private val controller: MediaSessionController) : MediaSessionCompat.Callback() {

    override fun onPlay() = controller.play()

    override fun onPause() = controller.pause()

    override fun onStop() = controller.stop()

    override fun onSkipToNext() = controller.skipToNext()

    override fun onSkipToPrevious() = controller.skipToPrevious()

    override fun onSeekTo(pos: Long) = controller.seekTo(pos)

    override fun onSkipToQueueItem(id: Long) = controller.skipToQueueItem(id)

    /**
     * Both SHUFFLE_MODE_ALL and SHUFFLE_MODE_GROUP turn shuffle on; the controller only gets a
     * boolean.
     */
    override fun onSetShuffleMode(shuffleMode: Int) =
        controller.setShuffleEnabled(shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE)

    /** The session keeps the repeat mode; the playback state goes out again with it in its extras. */
    override fun onSetRepeatMode(repeatMode: Int) {
        val session = controller.getMediaSession()
        session.setRepeatMode(repeatMode)
        // Falls back to EMPTY_STATE when the session has no playback state yet.
        controller.updatePlaybackState(session.controller.playbackState ?: PlaybackStates.EMPTY_STATE)
    }

    /** [mediaId] is a song's MediaId; the extras may carry the queue to play it in and its title. */
    override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
        val queue = extras?.getLongArray(Dispatcher.QUEUE)
        // The queue reaches the controller before playSongById runs; without a queue extra, only
        // the song is played.
        if (queue != null) {
            controller.enqueueSongs(queue, extras.getString(Dispatcher.QUEUE_TITLE) ?: "")
        }
        // songId throws when mediaId has no part after '/' or when that part is not a number.
        controller.playSongById(songId(mediaId))
    }

    /**
     * A description without a media id throws NullPointerException here.
     */
    override fun onAddQueueItem(description: MediaDescriptionCompat) = controller.addToQueue(songId(description.mediaId!!))

    override fun onRemoveQueueItem(description: MediaDescriptionCompat) = controller.removeQueueItem(songId(description.mediaId!!))

    override fun onCustomAction(action: String, extras: Bundle?) {
        // An unknown action matches no branch of the when and does nothing.
        when (action) {
            // the songs of the extras' queue in a random order, from the first
            ACTION_PLAY_ALL_SHUFFLED -> controller.playSongs(
                extras!!.getLongArray(Dispatcher.QUEUE)!!.apply { shuffle() },
                extras.getString(Dispatcher.QUEUE_TITLE) ?: ""
            )
            // getLong gives 0 when "song_key" is absent.
            ACTION_REMOVE_SONG -> controller.removeQueueItem(extras!!.getLong("song_key"))
            // a queue row dragged from one place to another (QueueAdapter, ItemDragListener.onDrop)
            ACTION_MOVE_QUEUE_ITEM -> controller.moveQueueItem(extras!!.getInt("from"), extras.getInt("to"))
            // a controller that has just connected gets the song, queue and state again
            ACTION_SET_MEDIA_STATE -> {
                val session = controller.getMediaSession()
                session.controller.metadata?.let { session.setMetadata(it) }
                // Metadata and queue are read from the session's own controller and set again, so
                // the same values go out once more to every controller.
                session.setQueue(session.controller.queue)
                controller.updatePlaybackState(session.controller.playbackState ?: PlaybackStates.EMPTY_STATE)
            }
        }
    }

    /** "Song/12" (MediaId's form) gives 12. */
    private fun songId(mediaId: String) = mediaId.split('/')[1].toLong()

    companion object {
        // Senders name these strings as the custom action, and the when above matches them
        // exactly.
        const val ACTION_PLAY_ALL_SHUFFLED = "action_play_all_shuffled"
        const val ACTION_REMOVE_SONG = "action_remove_song"
        const val ACTION_MOVE_QUEUE_ITEM = "action_move_queue_item"
        const val ACTION_SET_MEDIA_STATE = "action_set_media_state"
    }
}
