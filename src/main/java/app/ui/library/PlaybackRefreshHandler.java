/*
 * Callback that takes a progress value, ignores it, and always sets the detail view model's bind
 * state to state_canceled. This is the same state PlayerStateObserver sets for any non-playing
 * state.
 */
package app.ui.library;

import app.ui.viewmodel.SongDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaybackRefreshHandler extends Lambda<Unit> implements Function1<Float, Unit> {
    public final PlayerFragment playerFragment;

    public PlaybackRefreshHandler(PlayerFragment playerFragment) {
        super(1);
        this.playerFragment = playerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Float progress) {
        progress.floatValue();
        PlayerFragment.getSongDetailViewModel(this.playerFragment).setBindState("state_canceled");
        return Unit.INSTANCE;
    }
}
