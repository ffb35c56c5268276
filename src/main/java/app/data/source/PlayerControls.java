package app.data.source;

import a0.k_2;
import a0.o.b.l;

/**
 * Playback control surface; every listener receives the PlayerControls instance itself as its
 * argument.
 */
public interface PlayerControls {

    void setActive(boolean active);
    void addListener(l<? super PlayerControls, k_2> listener);
    boolean isPlaying();
    boolean isPaused();
    void removeListener(l<? super PlayerControls, k_2> listener);
    void stop();
    void observe(l<? super PlayerControls, k_2> listener);
    void seekTo(int position);
    void onChange(l<? super PlayerControls, k_2> listener);
}
