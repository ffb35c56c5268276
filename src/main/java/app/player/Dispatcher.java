package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.dao.TrackSource;
import app.data.source.PlayerControls;
import app.model.Song;
import app.music.core.util.Analytics;
import app.settings.SettingsStore;

/**
 * The media session and the player behind it. Keeps the queue (song ids) and its title, plays its
 * songs through the Player and publishes them to the session: the metadata of the current song
 * (MEDIA_ID the song id, ALBUM_ART_URI the album id, DISPLAY_DESCRIPTION the file path), the queue
 * with its title, and the playback state with the repeat and shuffle modes in its extras. Whether
 * it plays, is paused or stopped lives in PlayerControls; each change there is published. The
 * repeat mode is the session's own (the session callback sets it), the shuffle mode is kept here.
 */
public final class Dispatcher implements MediaSessionController {
   // Keys of the queue extras of playFromMediaId and action_play_all_shuffled, and of saved state.
   public static final String QUEUE = "queue";
   public static final String QUEUE_TITLE = "queue_title";
   public static final String SONG_ID = "song_id";
   public static final String POSITION = "position";
   private static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
         | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP
         | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
         | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
         | PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM | PlaybackStateCompat.ACTION_SET_REPEAT_MODE
         | PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE;

   public final Application application;
   public final Player player;
   public final TrackSource trackSource;
   public final SettingsStore settings;
   public final Analytics analytics;
   public final PlayerControls controls;
   public final MediaSessionCompat mediaSession;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final Random random = new Random();
   private final List<Long> queue = new ArrayList<>();
   private String queueTitle = "";
   private Song current;
   // The player has the current song's file, and has prepared it.
   private boolean loaded;
   private boolean ready;
   private boolean playWhenReady;
   // The position in the current song at positionTime (elapsedRealtime), moving while it plays.
   private long position;
   private long positionTime;
   private int shuffleMode = PlaybackStateCompat.SHUFFLE_MODE_NONE;
   // Told whether playback goes on and whether it has stopped, on every published state.
   private Function3<? super MediaSessionController, ? super Boolean, ? super Boolean, Unit> onStateChanged = (controller, playing, stopped) -> Unit.INSTANCE;
   private Function1<? super MediaSessionController, Unit> onReady = controller -> Unit.INSTANCE;

   public Dispatcher(Application application, Player player, TrackSource trackSource, SettingsStore settings, Analytics analytics, PlayerControls controls) {
      this.application = application;
      this.player = player;
      this.trackSource = trackSource;
      this.settings = settings;
      this.analytics = analytics;
      this.controls = controls;
      this.mediaSession = new MediaSessionCompat(application, "Dispatcher");
      mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
      player.setOnPrepared(prepared -> {
         onPrepared();
         return Unit.INSTANCE;
      });
      player.setOnCompletion(completed -> {
         onCompletion();
         return Unit.INSTANCE;
      });
      controls.addListener(changed -> {
         publishState();
         return Unit.INSTANCE;
      });
   }

   @Override
   public MediaSessionCompat getMediaSession() {
      return mediaSession;
   }

   @Override
   public void seekTo(long position) {
      player.seekTo(position);
      setPosition(position);
   }

   @Override
   public void moveQueueItem(int from, int to) {
      queue.add(to, queue.remove(from));
      publishQueue();
   }

   @Override
   public void skipToQueueItem(long id) {
      playSongById(id);
   }

   @Override
   public void removeQueueItem(long id) {
      queue.remove(Long.valueOf(id));
      publishQueue();
   }

   // The song is looked up now and played on the next turn of the main looper.
   @Override
   public void playSongById(long id) {
      handler.post(new DeferredCall(this, trackSource.getTrack(id)));
   }

   public void dispatch(Song song) {
      playSong(song);
   }

   @Override
   public void addToQueue(long id) {
      if (!queue.contains(id)) {
         queue.add(id);
         publishQueue();
      }
   }

   @Override
   public void setPosition(long position) {
      this.position = position;
      this.positionTime = SystemClock.elapsedRealtime();
      controls.seekTo((int) position);
   }

   @Override
   public void stop() {
      playWhenReady = false;
      loaded = false;
      ready = false;
      player.stop();
      position = 0;
      controls.stop();
      // The now-playing carousel jumps instead of scrolling to the next song after a stop.
      settings.preferences.edit().putBoolean("did_stop_key", true).apply();
   }

   @Override
   public void setShuffleEnabled(boolean enabled) {
      shuffleMode = enabled ? PlaybackStateCompat.SHUFFLE_MODE_ALL : PlaybackStateCompat.SHUFFLE_MODE_NONE;
      mediaSession.setShuffleMode(shuffleMode);
      publishState();
   }

   @Override
   public void togglePlayback() {
      if (controls.isPlaying()) {
         pause();
      } else {
         play();
      }
   }

   @Override
   public void playSongs(long[] ids, String title) {
      enqueueSongs(ids, title);
      if (ids.length > 0) {
         playSongById(ids[0]);
      }
   }

   // Replaces the queue and its title; the current song plays on.
   @Override
   public void enqueueSongs(long[] ids, String title) {
      queue.clear();
      for (long id : ids) {
         if (!queue.contains(id)) {
            queue.add(id);
         }
      }
      queueTitle = title;
      mediaSession.setQueueTitle(title);
      publishQueue();
   }

   // With shuffle on, any other song of the queue; else the one after, from the last to the first.
   @Override
   public void skipToNext() {
      if (queue.isEmpty()) {
         return;
      }
      int index = current != null ? queue.indexOf(current.id) : -1;
      int next;
      if (shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE && queue.size() > 1) {
         next = random.nextInt(queue.size() - 1);
         if (next >= index) {
            next++;
         }
      } else {
         next = (index + 1) % queue.size();
      }
      playSongById(queue.get(next));
   }

   @Override
   public void skipToPrevious() {
      if (queue.isEmpty()) {
         return;
      }
      int index = current != null ? queue.indexOf(current.id) : -1;
      playSongById(queue.get(index > 0 ? index - 1 : queue.size() - 1));
   }

   @Override
   public void setOnStateChanged(Function3<? super MediaSessionController, ? super Boolean, ? super Boolean, Unit> listener) {
      this.onStateChanged = listener;
   }

   @Override
   public void setOnReady(Function1<? super MediaSessionController, Unit> listener) {
      this.onReady = listener;
   }

   // Plays the song from its start, adding it to the queue when it is not there.
   @Override
   public void playSong(Song song) {
      current = song;
      position = 0;
      positionTime = SystemClock.elapsedRealtime();
      playWhenReady = true;
      addToQueue(song.id);
      publishMetadata();
      load();
   }

   @Override
   public Long getDuration() {
      return current != null ? (long) current.duration : null;
   }

   // The session goes live with the queue and position that disconnect saved.
   @Override
   public void connect() {
      mediaSession.setActive(true);
      Bundle state = new Bundle();
      state.putLongArray(QUEUE, settings.getLastQueue());
      state.putString(QUEUE_TITLE, settings.getLastQueueTitle());
      state.putLong(SONG_ID, settings.getLastSongId());
      state.putLong(POSITION, settings.getLastPosition());
      restoreState(state);
   }

   @Override
   public void disconnect() {
      Bundle state = new Bundle();
      saveState(state);
      settings.setLastQueue(state.getLongArray(QUEUE));
      settings.setLastQueueTitle(state.getString(QUEUE_TITLE));
      settings.setLastSongId(state.getLong(SONG_ID));
      settings.setLastPosition(state.getLong(POSITION));
      player.stop();
      mediaSession.release();
   }

   @Override
   public void play() {
      if (current == null) {
         if (!queue.isEmpty()) {
            playSongById(queue.get(0));
         }
         return;
      }
      playWhenReady = true;
      if (ready) {
         player.play();
         positionTime = SystemClock.elapsedRealtime();
         controls.setActive(true);
      } else if (!loaded) {
         load();
      }
   }

   @Override
   public void pause() {
      position = position();
      positionTime = SystemClock.elapsedRealtime();
      playWhenReady = false;
      player.pause();
      controls.setActive(false);
   }

   @Override
   public void saveState(Bundle state) {
      state.putLongArray(QUEUE, ids());
      state.putString(QUEUE_TITLE, queueTitle);
      state.putLong(SONG_ID, current != null ? current.id : -1L);
      state.putLong(POSITION, position());
   }

   // The saved song is loaded paused at the saved position; a first start has none.
   @Override
   public void restoreState(Bundle state) {
      enqueueSongs(state.getLongArray(QUEUE), state.getString(QUEUE_TITLE));
      long id = state.getLong(SONG_ID);
      if (queue.contains(id)) {
         current = trackSource.getTrack(id);
         position = state.getLong(POSITION);
         positionTime = SystemClock.elapsedRealtime();
         playWhenReady = false;
         publishMetadata();
         load();
      }
   }

   // The given state goes to the session with the repeat and shuffle modes in its extras.
   @Override
   public void updatePlaybackState(PlaybackStateCompat state) {
      Bundle extras = new Bundle();
      extras.putInt("repeat_mode", mediaSession.getController().getRepeatMode());
      extras.putInt("shuffle_mode", shuffleMode);
      mediaSession.setPlaybackState(new PlaybackStateCompat.Builder(state).setExtras(extras).build());
      boolean playing = controls.isPlaying();
      onStateChanged.invoke(this, playing, !playing && !controls.isPaused());
   }

   // The player takes the current song's file and starts at position once it has prepared it.
   private void load() {
      ready = false;
      loaded = player.setSource(null, current.path);
      player.playFrom(position);
   }

   private void onPrepared() {
      ready = true;
      positionTime = SystemClock.elapsedRealtime();
      if (playWhenReady) {
         player.play();
      } else {
         player.pause();
      }
      controls.setActive(playWhenReady);
      onReady.invoke(this);
   }

   // Repeat one plays the song again; without repeat or shuffle the queue stops after its last song.
   private void onCompletion() {
      int repeatMode = mediaSession.getController().getRepeatMode();
      if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
         playSong(current);
      } else if (repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE && shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_NONE
            && queue.indexOf(current.id) == queue.size() - 1) {
         stop();
      } else {
         skipToNext();
      }
   }

   private long position() {
      if (controls.isPlaying()) {
         return position + SystemClock.elapsedRealtime() - positionTime;
      }
      return position;
   }

   private long[] ids() {
      long[] ids = new long[queue.size()];
      for (int i = 0; i < ids.length; i++) {
         ids[i] = queue.get(i);
      }
      return ids;
   }

   private void publishMetadata() {
      mediaSession.setMetadata(new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(current.id))
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, current.title)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, current.album)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, current.artist)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, current.duration)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, String.valueOf(current.albumId))
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, current.path)
            .build());
   }

   // Queue items carry the song id; songs gone from the library are left out.
   private void publishQueue() {
      List<MediaSessionCompat.QueueItem> items = new ArrayList<>();
      for (Song song : trackSource.getTracksByIds(ids())) {
         items.add(new MediaSessionCompat.QueueItem(song.toMediaItem().getDescription(), song.id));
      }
      mediaSession.setQueue(items);
   }

   private void publishState() {
      int state;
      if (controls.isPlaying()) {
         state = PlaybackStateCompat.STATE_PLAYING;
      } else if (controls.isPaused()) {
         state = PlaybackStateCompat.STATE_PAUSED;
      } else {
         state = current != null ? PlaybackStateCompat.STATE_STOPPED : PlaybackStateCompat.STATE_NONE;
      }
      updatePlaybackState(new PlaybackStateCompat.Builder()
            .setActions(ACTIONS)
            .setState(state, position(), state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f, SystemClock.elapsedRealtime())
            .setActiveQueueItemId(current != null ? current.id : MediaSessionCompat.QueueItem.UNKNOWN_ID)
            .build());
   }
}
