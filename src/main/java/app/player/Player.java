/*
 * Declares playback controls that AudioPlayer implements. A source is loaded with setSource, then
 * started through playFrom, with callbacks run when the source is prepared and when it completes.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.net.Uri;

public interface Player {
   boolean isPlaying();

   void seekTo(long position);

   void play();

   void pause();

   /**
    * In AudioPlayer a null position skips the seek before preparing.
    */
   void playFrom(Long position);

   void stop();

   /**
    * In AudioPlayer this returns false after reporting a failure to the error callback.
    */
   boolean setSource(Uri uri, String path);

   void setOnPrepared(Function1<? super Player, Unit> prepared);

   void setOnCompletion(Function1<? super Player, Unit> completion);
}
