package app.player;

import a0.k_2;
import a0.o.b.l;

import android.net.Uri;

public interface Player {
   boolean isPlaying();

   void seekTo(long position);

   void play();

   void pause();

   void playFrom(Long position);

   void stop();

   /**
    * Returns false when setting the source failed. Null arguments are skipped.
    */
   boolean setSource(Uri uri, String path);

   void setOnPrepared(l<? super Player, k_2> prepared);

   void setOnCompletion(l<? super Player, k_2> completion);
}
