package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.net.Uri;

import java.io.File;
import java.util.List;

import w.f.b.b.b1;
import w.f.b.b.c1;
import w.f.b.b.d2.o;
import w.f.b.b.k1;
import w.f.b.b.k2.v0;
import w.f.b.b.l1;
import w.f.b.b.m1;
import w.f.b.b.n1;
import w.f.b.b.o2.a0_2;
import w.f.b.b.p2.v_2;
import w.f.b.b.p2.z_2;
import w.f.b.b.q0;
import w.f.b.b.s0;
import w.f.b.b.x1;
import w.f.b.b.z1;

/**
 * Wraps one lazily built player and forwards its ready, ended and error events to three
 * replaceable callbacks. The callbacks start as no-ops, so events can be forwarded without null
 * checks.
 */
public final class AudioPlayer implements Player, l1.e {
   public s0 player;
   public Function1<? super Player, Unit> preparedCallback;
   public Function2<? super Player, ? super Throwable, Unit> errorCallback;
   public Function1<? super Player, Unit> completionCallback;
   public final Application application;

   @Override
   public void seekTo(long position) {
      this.getPlayer().H(position);
   }

   /**
    * Listener methods like this one only pass straight on to n1, m1 or v_2 helpers. Only N and u
    * reach this class's callbacks.
    */
   @Override
   public void m(o attributes) {
      n1.a(this, attributes);
   }

   @Override
   public void f0(w.f.b.b.f2.a deviceInfo) {
      n1.d(this, deviceInfo);
   }

   // Lazily creates the underlying player and registers this object as its listener.
   public final s0 getPlayer() {
      // Runs only while no player is stored. Once one is stored, every call returns that same
      // instance.
      if(this.player == null) {
         x1 exoPlayer = new x1.b(this.application).build();

         // Audio attributes
         o attributes = new o(2, 0, 1, 1, null);
         Intrinsics.checkNotNullExpressionValue(attributes, "AudioAttributes.Builder(\u2026                }.build()");
         exoPlayer.setAudioAttributes(attributes, false);

         // Priority task manager
         exoPlayer.setPriorityTaskManager(new a0_2());

         // Registers this object as the listener before the player is stored, so events
         // from the first source already reach the callbacks.
         exoPlayer.addListener(this);
         Intrinsics.checkNotNullExpressionValue(exoPlayer, "SimpleExoPlayer.Builder(\u2026ener(owner)\n            }");
         // The player is stored only after all setup above has finished. If setup throws, the
         // field stays null and the next call builds again.
         this.player = exoPlayer;
      }

      s0 current = this.player;
      // Guards the return type. The branch above either found a player or has just assigned one.
      if(current == null) {
         throw new IllegalStateException("Could not create an audio player");
      } else {
         return current;
      }
   }

   // State 3: ready; state 4: ended.
   @Override
   public void N(int state) {
      // Other states are ignored. No flag limits the prepared callback to one run, so it fires on
      // every report of state 3.
      if(state == 3) {
         this.preparedCallback.invoke(this);
      } else if(state == 4) {
         this.completionCallback.invoke(this);
      }
   }

   @Override
   @Deprecated
   public void j(boolean isLoading) {
      m1.d(this, isLoading);
   }

   @Override
   public void u(q0 error) {
      // Player errors and source-setup exceptions share the same error callback.
      Intrinsics.checkNotNullParameter(error, "error");
      this.errorCallback.invoke(this, error);
   }

   @Override
   public boolean isPlaying() {
      return this.getPlayer().e();
   }

   @Override
   public void play() {
      this.getPlayer().d();
   }

   @Override
   public void pause() {
      this.getPlayer().y();
   }

   @Override
   public void playFrom(Long position) {
      // A null position leaves the position unchanged and only makes the call below.
      if(position != null) {
         this.getPlayer().H(position);
      }

      this.getPlayer().z();
   }

   @Override
   public void stop() {
      this.getPlayer().stop();
   }

   @Override
   public boolean setSource(Uri uri, String path) {
      // Stays true when both arguments are null, even though no source is passed on.
      boolean success = true;

      try {
         // When both a uri and a path are given, both calls run, the uri first and the path
         // second.
         if(uri != null) {
            this.getPlayer().t(b1.b(uri), true);
         }

         if(path != null) {
            File file = new File(path);
            this.getPlayer().t(b1.b(Uri.fromFile(file)), true);
         }
      } catch (Exception e) {
         // Any exception from either call is reported here rather than thrown, and the method
         // returns false.
         this.errorCallback.invoke(this, e);
         success = false;
      }

      return success;
   }

   @Override
   public void setOnPrepared(Function1<? super Player, Unit> prepared) {
      // Null is rejected. The error callback has no setter, so it changes only through its public
      // field.
      Intrinsics.checkNotNullParameter(prepared, "prepared");
      this.preparedCallback = prepared;
   }

   @Override
   public void setOnCompletion(Function1<? super Player, Unit> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      this.completionCallback = completion;
   }

   @Override
   @Deprecated
   public void b() {
      m1.m(this);
   }

   @Override
   public void c(boolean enabled) {
      n1.q(this, enabled);
   }

   @Override
   public void O(boolean playWhenReady, int reason) {
      n1.l(this, playWhenReady, reason);
   }

   @Override
   @Deprecated
   public void t(z1 timeline, Object manifest, int reason) {
      m1.p(this, timeline, manifest, reason);
   }

   @Override
   public void Q(v0 trackGroups, w.f.b.b.m2.l trackSelections) {
      n1.u(this, trackGroups, trackSelections);
   }

   @Override
   public void W(k1 playbackParameters) {
      n1.m(this, playbackParameters);
   }

   @Override
   public void h(int repeatMode) {
      n1.n(this, repeatMode);
   }

   @Override
   public void x(boolean shuffleModeEnabled) {
      n1.g(this, shuffleModeEnabled);
   }

   @Override
   public void i0(boolean isLoading) {
      n1.h(this, isLoading);
   }

   @Override
   @Deprecated
   public void i(boolean playWhenReady, int playbackState) {
      m1.j(this, playWhenReady, playbackState);
   }

   @Override
   @Deprecated
   public void k(int playbackState) {
      m1.k(this, playbackState);
   }

   @Override
   public void q(List<w.f.b.b.j2.a> metadataList) {
      n1.r(this, metadataList);
   }

   @Override
   public void A(l1.b commands) {
      n1.b(this, commands);
   }

   @Override
   public void B(List<w.f.b.b.l2.b> cues) {
      n1.c(this, cues);
   }

   @Override
   public void I(z1 timeline, int reason) {
      n1.t(this, timeline, reason);
   }

   @Override
   public void S(c1 mediaMetadata) {
      n1.j(this, mediaMetadata);
   }

   @Override
   public void V(int width, int height) {
      n1.s(this, width, height);
   }

   @Override
   public void X(w.f.b.b.j2.a metadata) {
      n1.k(this, metadata);
   }

   @Override
   public void a() {
      n1.p(this);
   }

   @Override
   public void a0(l1 eventPlayer, l1.d events) {
      n1.f(this, eventPlayer, events);
   }

   @Override
   public void f(z_2 videoSize) {
      n1.v(this, videoSize);
   }

   @Override
   public void g(l1.f oldPosition, l1.f newPosition, int reason) {
      n1.o(this, oldPosition, newPosition, reason);
   }

   @Override
   public void g0(int volume, boolean muted) {
      n1.e(this, volume, muted);
   }

   @Override
   @Deprecated
   public void p(int width, int height, int rotationDegrees, float pixelRatio) {
      v_2.a(this, width, height, rotationDegrees, pixelRatio);
   }

   @Override
   public void z(b1 mediaItem, int reason) {
      n1.i(this, mediaItem, reason);
   }

   public AudioPlayer(Application context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.application = context;
      // Defaults let events arrive before any setter runs.
      this.preparedCallback = NoOpCallback.prepared;
      this.errorCallback = NoOpErrorCallback.INSTANCE;
      this.completionCallback = NoOpCallback.completion;
   }
}
