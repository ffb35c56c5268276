package app.data.source;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import a0.k_2;
import a0.o.b.l;

import kotlin.jvm.internal.Intrinsics;

/**
 * The playback state the Dispatcher keeps: playing (active), paused, or stopped, and the position
 * of the last seek. Every change is handed to the listeners, each of which gets this object to read
 * the new state from.
 */
public final class MediaControllerHelper implements PlayerControls {
    public final Context context;
    private final List<l<? super PlayerControls, k_2>> listeners = new CopyOnWriteArrayList<>();
    private boolean active;
    // Nothing has played yet, or playback was stopped.
    private boolean stopped = true;
    public int position;

    public MediaControllerHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        this.stopped = false;
        changed();
    }

    @Override
    public void addListener(l<? super PlayerControls, k_2> listener) {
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
    public void removeListener(l<? super PlayerControls, k_2> listener) {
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
    public void observe(l<? super PlayerControls, k_2> listener) {
        addListener(listener);
        listener.b(this);
    }

    @Override
    public void seekTo(int position) {
        this.position = position;
        changed();
    }

    @Override
    public void onChange(l<? super PlayerControls, k_2> listener) {
        addListener(listener);
    }

    private void changed() {
        for (l<? super PlayerControls, k_2> listener : listeners) {
            listener.b(this);
        }
    }
}
