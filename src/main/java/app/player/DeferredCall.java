/*
 * Wraps a Dispatcher and a Song in a Runnable whose run passes the song to dispatch, so that call
 * can be queued and made later.
 */
package app.player;

import app.model.Song;

public final class DeferredCall implements Runnable {
   public final Dispatcher target;
   public final Song request;

   @Override
   public final void run() {
      this.target.dispatch(this.request);
   }

   public DeferredCall(Dispatcher target, Song request) {
      this.target = target;
      this.request = request;
   }
}
