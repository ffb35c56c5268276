/*
 * Converts a seek bar percentage into a millisecond position and asks the detail view model to
 * seek there, but only when the user made the change.
 */
package app.ui.library;

import app.model.SongInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeekConfirmHandler extends Lambda<Unit> implements Function2<Float, Boolean, Unit> {
    public final PlayerFragment playerFragment;

    public SeekConfirmHandler(PlayerFragment playerFragment) {
        super(2);
        this.playerFragment = playerFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Float progress, Boolean fromUser) {
        float floatValue = progress.floatValue();
        // Changes not made by the user never trigger a seek.
        if (fromUser.booleanValue()) {
            SongInfo songInfo = PlayerFragment.getSongDetailViewModel(this.playerFragment).getSongInfoLive().getValue();
            if (songInfo == null) {
                // Without a published SongInfo a freshly built one is used, so reading the
                // duration does not fail on null.
                songInfo = new SongInfo(0L, null, null, null, 0L, 0, null, 127);
            }
            Intrinsics.checkNotNullExpressionValue(songInfo, "songDetailViewModel.curr\u2026.value ?: MediaItemData()");
            // Example: a 180000 ms song at 50% seeks to 90000. The float result is truncated to
            // int.
            this.playerFragment.getSongDetailViewModel().seekTo((int) ((((float) songInfo.duration) * floatValue) / 100.0f));
        }
        return Unit.INSTANCE;
    }
}
