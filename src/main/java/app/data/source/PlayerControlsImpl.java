/*
 * Keeps the playback state of the player: whether it is playing, paused or stopped, and the last
 * seek position. Each mutator (setActive, stop, seekTo) updates the fields and then calls changed.
 * changed passes this object to every registered listener, which reads the state back through
 * isPlaying, isPaused and position. observe differs from onChange and addListener only in also
 * delivering the current state at once.
 */
package app.data.source;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The playback state the Dispatcher keeps: playing (active), paused, or stopped, and the position
 * of the last seek. Every change is handed to the listeners, each of which gets this object to read
 * the new state from.
 */
public final class PlayerControlsImpl implements PlayerControls {
    public final Context context;
    /**
     * Copy-on-write, so changed walks a snapshot, and a listener added or removed during a
     * notification does not disturb that loop.
     */
    private final List<Function1<? super PlayerControls, Unit>> listeners = new CopyOnWriteArrayList<>();
    private boolean active;
    // Nothing has played yet, or playback was stopped.
    private boolean stopped = true;
    public int position;

    public PlayerControlsImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        // Any setActive call leaves the stopped state, so setActive(false) after stop reads as
        // paused, not stopped.
        this.stopped = false;
        changed();
    }

    @Override
    public void addListener(Function1<? super PlayerControls, Unit> listener) {
        listeners.add(listener);
    }

    @Override
    public boolean isPlaying() {
        return active;
    }

    @Override
    public boolean isPaused() {
        return !active && !stopped;
    }

    @Override
    public void removeListener(Function1<? super PlayerControls, Unit> listener) {
        listeners.remove(listener);
    }

    @Override
    public void stop() {
        active = false;
        stopped = true;
        position = 0;
        changed();
    }

    // Adds the listener and hands it the state as it is now.
    @Override
    public void observe(Function1<? super PlayerControls, Unit> listener) {
        addListener(listener);
        listener.invoke(this);
    }

    @Override
    public void seekTo(int position) {
        // Only the position changes here; the playing and paused answers stay as they were.
        this.position = position;
        changed();
    }

    @Override
    public void onChange(Function1<? super PlayerControls, Unit> listener) {
        addListener(listener);
    }

    private void changed() {
        for (Function1<? super PlayerControls, Unit> listener : listeners) {
            listener.invoke(this);
        }
    }
}
