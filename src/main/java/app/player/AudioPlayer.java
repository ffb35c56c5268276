/*
 * AudioPlayer puts an ExoPlayer behind the Player interface. The ExoPlayer is built on first use
 * of getPlayer, and each control call goes through that getter. The class is also the player's
 * listener: a ready state, an ended state and player errors become calls on three callbacks that
 * can be replaced. Those callbacks start as no-op objects, so one always exists before any setter
 * runs. The usual order is setSource to load an item, then playFrom to seek if asked and prepare.
 * Readiness and the end of playback arrive later through onPlaybackStateChanged.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.net.Uri;

import java.io.File;
import java.util.List;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player.Commands;
import com.google.android.exoplayer2.Player.Events;
import com.google.android.exoplayer2.Player.Listener;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.video.VideoSize;

public final class AudioPlayer implements Player, Listener {
   /**
    * Null until the first getPlayer call; the other methods here reach it only through that
    * getter.
    */
   public ExoPlayer player;
   /**
    * Runs with this object on each STATE_READY report; it starts as NoOpCallback.prepared and is
    * replaced through setOnPrepared.
    */
   public Function1<? super Player, Unit> preparedCallback;
   /**
    * Receives player errors from onPlayerError and exceptions caught in setSource; it starts as
    * NoOpErrorCallback.INSTANCE and has no setter in this class.
    */
   public Function2<? super Player, ? super Throwable, Unit> errorCallback;
   /**
    * Runs on STATE_ENDED; it starts as NoOpCallback.completion and is replaced through
    * setOnCompletion.
    */
   public Function1<? super Player, Unit> completionCallback;
   /**
    * Context handed to SimpleExoPlayer.Builder when the player is built.
    */
   public final Application application;

   @Override
   public void seekTo(long position) {
      // Going through getPlayer means a seek before any source is set still builds the player
      // first.
      this.getPlayer().seekTo(position);
   }

   /**
    * Listener methods like this one only pass straight on to the listener's default methods. Only
    * onPlaybackStateChanged and onPlayerError reach this class's callbacks.
    */
   @Override
   public void onAudioAttributesChanged(AudioAttributes attributes) {
      Listener.super.onAudioAttributesChanged(attributes);
   }

   @Override
   public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
      Listener.super.onDeviceInfoChanged(deviceInfo);
   }

   // Lazily creates the underlying player and registers this object as its listener.
   public final ExoPlayer getPlayer() {
      // Creation runs only while the field is null, so later calls reuse the same instance.
      if(this.player == null) {
         SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(this.application).build();

         // Audio attributes
         AudioAttributes attributes = new AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build();
         Intrinsics.checkNotNullExpressionValue(attributes, "AudioAttributes.Builder(\u2026                }.build()");
         // The false argument tells ExoPlayer not to manage audio focus itself.
         exoPlayer.setAudioAttributes(attributes, false);

         // Priority task manager
         exoPlayer.setPriorityTaskManager(new PriorityTaskManager());

         // Registers this object as the listener before the player is stored, so events
         // from the first source already reach the callbacks.
         exoPlayer.addListener(this);
         Intrinsics.checkNotNullExpressionValue(exoPlayer, "SimpleExoPlayer.Builder(\u2026ener(owner)\n            }");
         // The field is set only after the attributes, task manager and listener are in place.
         this.player = exoPlayer;
      }

      // Reads the field into a local so the null check and the return see the same value.
      ExoPlayer current = this.player;
      if(current == null) {
         throw new IllegalStateException("Could not create an audio player");
      } else {
         return current;
      }
   }

   @Override
   public void onPlaybackStateChanged(int state) {
      // Other states are ignored. No flag limits the prepared callback to one run, so it fires on
      // every report of STATE_READY.
      if(state == ExoPlayer.STATE_READY) {
         // Passes this object, so the callback sees the Player interface rather than the
         // ExoPlayer.
         this.preparedCallback.invoke(this);
      } else if(state == ExoPlayer.STATE_ENDED) {
         // STATE_ENDED is reported when the current item plays to its end.
         this.completionCallback.invoke(this);
      }
   }

   @Override
   @Deprecated
   public void onLoadingChanged(boolean isLoading) {
      Listener.super.onLoadingChanged(isLoading);
   }

   @Override
   public void onPlayerError(ExoPlaybackException error) {
      // A null error throws here, before errorCallback is reached.
      Intrinsics.checkNotNullParameter(error, "error");
      this.errorCallback.invoke(this, error);
   }

   @Override
   public boolean isPlaying() {
      // Like play, pause and stop, this builds the player on first call if needed.
      return this.getPlayer().isPlaying();
   }

   @Override
   public void play() {
      this.getPlayer().play();
   }

   @Override
   public void pause() {
      this.getPlayer().pause();
   }

   @Override
   public void playFrom(Long position) {
      // A null position skips the seek, so preparing starts from the current position; for example
      // playFrom(5000L) seeks to 5000 ms and then prepares.
      if(position != null) {
         this.getPlayer().seekTo(position);
      }

      // If preparing succeeds, the player later reports STATE_READY, which runs preparedCallback;
      // if it fails, onPlayerError runs errorCallback.
      this.getPlayer().prepare();
   }

   @Override
   public void stop() {
      this.getPlayer().stop();
   }

   @Override
   public boolean setSource(Uri uri, String path) {
      // Stays true when both arguments are null, even though nothing is loaded then.
      boolean success = true;

      try {
         if(uri != null) {
            // The true argument resets the position to the new item's default start.
            this.getPlayer().setMediaItem(MediaItem.fromUri(uri), true);
         }

         // When both uri and path are given, the file item set here replaces the uri item set
         // above.
         if(path != null) {
            File file = new File(path);
            this.getPlayer().setMediaItem(MediaItem.fromUri(Uri.fromFile(file)), true);
         }
      } catch (Exception e) {
         this.errorCallback.invoke(this, e);
         success = false;
      }

      return success;
   }

   @Override
   public void setOnPrepared(Function1<? super Player, Unit> prepared) {
      Intrinsics.checkNotNullParameter(prepared, "prepared");
      // Replaces the previous callback; the next STATE_READY report uses the new one.
      this.preparedCallback = prepared;
   }

   @Override
   public void setOnCompletion(Function1<? super Player, Unit> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      // Replaces the previous callback; the next STATE_ENDED report uses the new one.
      this.completionCallback = completion;
   }

   @Override
   @Deprecated
   public void onSeekProcessed() {
      Listener.super.onSeekProcessed();
   }

   @Override
   public void onSkipSilenceEnabledChanged(boolean enabled) {
      Listener.super.onSkipSilenceEnabledChanged(enabled);
   }

   @Override
   public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
      Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
   }

   @Override
   @Deprecated
   public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
      Listener.super.onTimelineChanged(timeline, manifest, reason);
   }

   @Override
   public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
      Listener.super.onTracksChanged(trackGroups, trackSelections);
   }

   @Override
   public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
      Listener.super.onPlaybackParametersChanged(playbackParameters);
   }

   @Override
   public void onPlaybackSuppressionReasonChanged(int reason) {
      Listener.super.onPlaybackSuppressionReasonChanged(reason);
   }

   @Override
   public void onIsLoadingChanged(boolean isLoading) {
      Listener.super.onIsLoadingChanged(isLoading);
   }

   @Override
   public void onIsPlayingChanged(boolean isPlaying) {
      Listener.super.onIsPlayingChanged(isPlaying);
   }

   @Override
   @Deprecated
   public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
   }

   @Override
   @Deprecated
   public void onPositionDiscontinuity(int reason) {
      Listener.super.onPositionDiscontinuity(reason);
   }

   @Override
   public void onStaticMetadataChanged(List<Metadata> metadataList) {
      Listener.super.onStaticMetadataChanged(metadataList);
   }

   @Override
   public void onAvailableCommandsChanged(Commands commands) {
      Listener.super.onAvailableCommandsChanged(commands);
   }

   @Override
   public void onCues(List<Cue> cues) {
      Listener.super.onCues(cues);
   }

   @Override
   public void onTimelineChanged(Timeline timeline, int reason) {
      Listener.super.onTimelineChanged(timeline, reason);
   }

   @Override
   public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
      Listener.super.onMediaMetadataChanged(mediaMetadata);
   }

   @Override
   public void onSurfaceSizeChanged(int width, int height) {
      Listener.super.onSurfaceSizeChanged(width, height);
   }

   @Override
   public void onMetadata(Metadata metadata) {
      Listener.super.onMetadata(metadata);
   }

   @Override
   public void onRenderedFirstFrame() {
      Listener.super.onRenderedFirstFrame();
   }

   @Override
   public void onEvents(com.google.android.exoplayer2.Player eventPlayer, Events events) {
      Listener.super.onEvents(eventPlayer, events);
   }

   @Override
   public void onVideoSizeChanged(VideoSize videoSize) {
      Listener.super.onVideoSizeChanged(videoSize);
   }

   @Override
   public void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
      Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
   }

   @Override
   public void onDeviceVolumeChanged(int volume, boolean muted) {
      Listener.super.onDeviceVolumeChanged(volume, muted);
   }

   @Override
   @Deprecated
   public void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelRatio) {
      Listener.super.onVideoSizeChanged(width, height, rotationDegrees, pixelRatio);
   }

   @Override
   public void onMediaItemTransition(MediaItem mediaItem, int reason) {
      Listener.super.onMediaItemTransition(mediaItem, reason);
   }

   /**
    * Sets only the context and the three no-op callbacks; the ExoPlayer is not built until
    * getPlayer is first called.
    */
   public AudioPlayer(Application context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.application = context;
      this.preparedCallback = NoOpCallback.prepared;
      this.errorCallback = NoOpErrorCallback.INSTANCE;
      this.completionCallback = NoOpCallback.completion;
   }
}
