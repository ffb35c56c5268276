package w.f.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jaudiotagger.audio.AudioFileIO;

/**
 * Stands for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer 2.14, not served): a plain
 * player with the members AudioPlayer calls. It sends no sound anywhere. setMediaItem reads the
 * file's duration from its own header (jaudiotagger); prepare reports state 3 (ready) to the
 * listeners; play, pause and seekTo move a position on the clock (SystemClock.uptimeMillis, which
 * the looper's clock drives), and reaching the duration reports state 4 (ended). A file it can't
 * read reaches onPlayerError. Like the library, it reports on the looper it was built on.
 */
public final class x1 implements s0 {
    private static final int STATE_IDLE = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_READY = 3;
    private static final int STATE_ENDED = 4;

    private final Handler handler;
    private final List<l1.e> listeners = new CopyOnWriteArrayList<>();
    private final Runnable end = this::onEnded;
    public w.f.b.b.d2.o audioAttributes;
    public w.f.b.b.o2.a0_2 priorityTaskManager;
    private b1 mediaItem;
    private q0 error;
    private long durationMs;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    // uptimeMillis when positionMs was taken
    private long positionTime;

    x1(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** SimpleExoPlayer.Builder(context); build() makes the player on the calling thread's looper. */
    public static final class b {
        public final Context context;

        public b(Context context) {
            this.context = context;
        }

        public x1 build() {
            Looper looper = Looper.myLooper();
            return new x1(looper != null ? looper : Looper.getMainLooper());
        }
    }

    public void setAudioAttributes(w.f.b.b.d2.o audioAttributes, boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
    }

    public void setPriorityTaskManager(w.f.b.b.o2.a0_2 priorityTaskManager) {
        this.priorityTaskManager = priorityTaskManager;
    }

    public void addListener(l1.e listener) {
        listeners.add(listener);
    }

    // setMediaItem: a prepared player goes on to prepare the new item, an idle one waits for prepare
    @Override
    public void t(b1 mediaItem, boolean resetPosition) {
        handler.removeCallbacks(end);
        this.mediaItem = mediaItem;
        this.error = null;
        this.durationMs = 0;
        try {
            File file = new File(mediaItem.uri.getPath());
            durationMs = Math.round(AudioFileIO.read(file).getAudioHeader().getPreciseTrackLength() * 1000);
        } catch (Exception e) {
            error = new q0(e);
        }
        if (resetPosition) {
            positionMs = 0;
        }
        positionTime = SystemClock.uptimeMillis();
        if (state != STATE_IDLE) {
            state = STATE_IDLE;
            z();
        }
    }

    // prepare
    @Override
    public void z() {
        if (state != STATE_IDLE || mediaItem == null) {
            return;
        }
        state = STATE_BUFFERING;
        b1 preparing = mediaItem;
        handler.post(() -> {
            if (state != STATE_BUFFERING || preparing != mediaItem) {
                return;
            }
            if (error != null) {
                setState(STATE_IDLE);
                for (l1.e listener : listeners) {
                    listener.u(error);
                }
                return;
            }
            positionTime = SystemClock.uptimeMillis();
            setState(STATE_READY);
            schedule();
        });
    }

    // play
    @Override
    public void d() {
        takePosition();
        playWhenReady = true;
        schedule();
    }

    // pause
    @Override
    public void y() {
        takePosition();
        playWhenReady = false;
        schedule();
    }

    // seekTo
    @Override
    public void H(long positionMs) {
        this.positionMs = Math.max(0, Math.min(positionMs, durationMs));
        positionTime = SystemClock.uptimeMillis();
        if (state == STATE_ENDED) {
            setState(STATE_READY);
        }
        schedule();
    }

    // isPlaying
    @Override
    public boolean e() {
        return playWhenReady && state == STATE_READY;
    }

    @Override
    public void stop() {
        takePosition();
        handler.removeCallbacks(end);
        setState(STATE_IDLE);
    }

    private void takePosition() {
        long now = SystemClock.uptimeMillis();
        if (e()) {
            positionMs = Math.min(durationMs, positionMs + (now - positionTime));
        }
        positionTime = now;
    }

    // the end of the file comes when the rest of it has played
    private void schedule() {
        handler.removeCallbacks(end);
        if (e()) {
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
            for (l1.e listener : listeners) {
                listener.N(state);
            }
        }
    }
}
