package app.ui.library;

import app.ui.viewmodel.SongDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Refreshes the detail view model whenever a float arrives; the value itself is ignored.
 */
public final class PlaybackRefreshHandler extends Lambda<Unit> implements Function1<Float, Unit> {
    public final PlayerFragment this$0;

    public PlaybackRefreshHandler(PlayerFragment playerFragment) {
        super(1);
        this.this$0 = playerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Float f) {
        Float f2 = f;
        // Unboxing makes a null argument throw here.
        f2.floatValue();
        PlayerFragment.getSongDetailViewModel(this.this$0).setBindState("state_canceled");
        return Unit.INSTANCE;
    }
}
