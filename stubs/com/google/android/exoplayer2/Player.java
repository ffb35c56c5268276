/*
 * The states keep the library's values, 1 to 4, while Commands, Events and PositionInfo are empty
 * classes here and carry none of the library's data.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Stand-in for ExoPlayer 2.14's Player (not served): here only the states and the types
 * AudioPlayer names. Listener's and EventListener's methods are default methods that, like the
 * library's, do nothing.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Player.EventListener: here the deprecated methods that Listener does not declare again. */
    interface EventListener {
        @Deprecated
        default void onLoadingChanged(boolean isLoading) {
        }

        @Deprecated
        default void onSeekProcessed() {
        }

        @Deprecated
        default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Deprecated
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Deprecated
        default void onPositionDiscontinuity(int reason) {
        }
    }

    /** Player.Listener; onPlaybackStateChanged reports STATE_READY and STATE_ENDED. */
    interface Listener extends VideoListener, EventListener {
        default void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        }

        default void onAvailableCommandsChanged(Commands availableCommands) {
        }

        default void onCues(List<Cue> cues) {
        }

        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }

        default void onDeviceVolumeChanged(int volume, boolean muted) {
        }

        default void onEvents(Player player, Events events) {
        }

        default void onIsLoadingChanged(boolean isLoading) {
        }

        /**
         * SimpleExoPlayer here never calls this, unlike the library's player: of these callbacks
         * it uses only onPlaybackStateChanged and onPlayerError.
         */
        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        default void onMetadata(Metadata metadata) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onPlaybackStateChanged(int state) {
        }

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        }

        @Override
        default void onRenderedFirstFrame() {
        }

        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        default void onStaticMetadataChanged(List<Metadata> metadataList) {
        }

        @Override
        default void onSurfaceSizeChanged(int width, int height) {
        }

        default void onTimelineChanged(Timeline timeline, int reason) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        default void onVideoSizeChanged(VideoSize videoSize) {
        }
    }

    /** Player.Commands. */
    final class Commands {
    }

    /** Player.Events. */
    final class Events {
    }

    /** Player.PositionInfo. */
    final class PositionInfo {
    }
}
