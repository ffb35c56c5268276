/*
 * Only the calls shown exist: there is no release, getCurrentPosition or getDuration, so position
 * and duration stay private and show only through the timing of the ended state.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jaudiotagger.audio.AudioFileIO;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.PriorityTaskManager;

/**
 * Stand-in for ExoPlayer 2.14's SimpleExoPlayer (not served): a plain player with the members
 * AudioPlayer calls. It sends no sound anywhere. setMediaItem reads the
 * file's duration from its own header (jaudiotagger); prepare reports state 3 (ready) to the
 * listeners; play, pause and seekTo move a position on the clock (SystemClock.uptimeMillis, which
 * the looper's clock drives), and reaching the duration reports state 4 (ended). A file it can't
 * read reaches onPlayerError. Like the library, it reports on the looper it was built on.
 */
public final class SimpleExoPlayer implements ExoPlayer {
    private final Handler handler;
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable end = this::onEnded;
    public AudioAttributes audioAttributes;
    public PriorityTaskManager priorityTaskManager;
    private MediaItem mediaItem;
    private ExoPlaybackException error;
    private long durationMs;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    // uptimeMillis when positionMs was taken
    private long positionTime;

    SimpleExoPlayer(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** SimpleExoPlayer.Builder(context); build() makes the player on the calling thread's looper. */
    public static final class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            Looper looper = Looper.myLooper();
            return new SimpleExoPlayer(looper != null ? looper : Looper.getMainLooper());
        }
    }

    /**
     * handleAudioFocus is ignored, so no audio focus is requested, unlike the library.
     */
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
    }

    /**
     * The manager is only stored; nothing here consults it.
     */
    public void setPriorityTaskManager(PriorityTaskManager priorityTaskManager) {
        this.priorityTaskManager = priorityTaskManager;
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    // a prepared player goes on to prepare the new item, an idle one waits for prepare
    @Override
    public void setMediaItem(MediaItem mediaItem, boolean resetPosition) {
        handler.removeCallbacks(end);
        this.mediaItem = mediaItem;
        this.error = null;
        this.durationMs = 0;
        try {
            File file = new File(mediaItem.uri.getPath());
            // The duration comes from the file header before any preparing, while the library
            // learns it only once the media is prepared.
            durationMs = Math.round(AudioFileIO.read(file).getAudioHeader().getPreciseTrackLength() * 1000);
        } catch (Exception e) {
            error = new ExoPlaybackException(e);
        }
        if (resetPosition) {
            positionMs = 0;
        }
        positionTime = SystemClock.uptimeMillis();
        if (state != STATE_IDLE) {
            state = STATE_IDLE;
            prepare();
        }
    }

    @Override
    public void prepare() {
        if (state != STATE_IDLE || mediaItem == null) {
            return;
        }
        state = STATE_BUFFERING;
        MediaItem preparing = mediaItem;
        handler.post(() -> {
            if (state != STATE_BUFFERING || preparing != mediaItem) {
                return;
            }
            if (error != null) {
                setState(STATE_IDLE);
                for (Player.Listener listener : listeners) {
                    listener.onPlayerError(error);
                }
                return;
            }
            positionTime = SystemClock.uptimeMillis();
            setState(STATE_READY);
            schedule();
        });
    }

    @Override
    public void play() {
        takePosition();
        playWhenReady = true;
        schedule();
    }

    @Override
    public void pause() {
        takePosition();
        playWhenReady = false;
        schedule();
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, Math.min(positionMs, durationMs));
        positionTime = SystemClock.uptimeMillis();
        if (state == STATE_ENDED) {
            setState(STATE_READY);
        }
        schedule();
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    @Override
    public void stop() {
        takePosition();
        handler.removeCallbacks(end);
        setState(STATE_IDLE);
    }

    /**
     * Position follows uptime, not rendered audio: playing from 10000 ms, a pause 2500 ms of
     * uptime later leaves positionMs at 12500, capped at the duration.
     */
    private void takePosition() {
        long now = SystemClock.uptimeMillis();
        if (isPlaying()) {
            positionMs = Math.min(durationMs, positionMs + (now - positionTime));
        }
        positionTime = now;
    }

    // the end of the file comes when the rest of it has played
    private void schedule() {
        handler.removeCallbacks(end);
        if (isPlaying()) {
            handler.postDelayed(end, durationMs - positionMs);
        }
    }

    private void onEnded() {
        positionMs = durationMs;
        positionTime = SystemClock.uptimeMillis();
        setState(STATE_ENDED);
    }

    private void setState(int state) {
        if (this.state != state) {
            this.state = state;
            for (Player.Listener listener : listeners) {
                listener.onPlaybackStateChanged(state);
            }
        }
    }
}
