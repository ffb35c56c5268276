/*
 * Playback control surface whose listeners are Function1 callbacks receiving the PlayerControls
 * instance; PlayerModuleDefinition resolves it to a new PlayerControlsImpl.
 */
package app.data.source;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PlayerControls {

    void setActive(boolean active);
    void addListener(Function1<? super PlayerControls, Unit> listener);
    boolean isPlaying();
    boolean isPaused();
    void removeListener(Function1<? super PlayerControls, Unit> listener);
    void stop();
    void observe(Function1<? super PlayerControls, Unit> listener);
    void seekTo(int position);
    void onChange(Function1<? super PlayerControls, Unit> listener);
}
