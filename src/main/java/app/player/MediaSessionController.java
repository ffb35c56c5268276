/*
 * Declares the controls for playback through a MediaSessionCompat. These cover queue edits and
 * playback by song id, play, pause, seek and skip, shuffle, and saving and restoring state in a
 * Bundle. Connect and disconnect calls are declared as well, along with listener setters for state
 * changes and readiness. Both listener types receive the controller itself, and the state listener
 * also receives two Boolean values.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.model.Song;

public interface MediaSessionController {
   MediaSessionCompat getMediaSession();

   void seekTo(long position);

   /**
    * Moves a queue entry from one index to another, unlike the id-based queue calls below.
    */
   void moveQueueItem(int from, int to);

   void skipToQueueItem(long id);

   void removeQueueItem(long id);

   void playSongById(long id);

   void addToQueue(long id);

   void setPosition(long position);

   void stop();

   void setShuffleEnabled(boolean enabled);

   void togglePlayback();

   /**
    * playSongs and enqueueSongs take the same id array and title string.
    */
   void playSongs(long[] ids, String title);

   void enqueueSongs(long[] ids, String title);

   void skipToNext();

   /**
    * The listener gets the controller and two Booleans and returns Unit as a Kotlin function type.
    */
   void setOnStateChanged(Function3<? super MediaSessionController, ? super Boolean, ? super Boolean, Unit> listener);

   void setOnReady(Function1<? super MediaSessionController, Unit> listener);

   void playSong(Song song);

   /**
    * The boxed Long return lets an implementation return null.
    */
   Long getDuration();

   void connect();

   void disconnect();

   void play();

   void pause();

   void saveState(Bundle state);

   void restoreState(Bundle state);

   void skipToPrevious();

   void updatePlaybackState(PlaybackStateCompat state);
}
