/*
 * Seeks the media session to a percentage of the current song's duration, using the transport
 * controls from the player view model. It does not check who moved the bar.
 */
package app.ui.library;

import android.support.v4.media.session.MediaControllerCompat;

import app.model.SongInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeekHandler extends Lambda<Unit> implements Function1<Float, Unit> {
    public final PlayerFragment playerFragment;

    public SeekHandler(PlayerFragment playerFragment) {
        super(1);
        this.playerFragment = playerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Float progress) {
        float floatValue = progress.floatValue();
        SongInfo songInfo = PlayerFragment.getSongDetailViewModel(this.playerFragment).getSongInfoLive().getValue();
        if (songInfo == null) {
            // Without a published SongInfo a freshly built one is used, so the duration read below
            // never fails on null.
            songInfo = new SongInfo(0L, null, null, null, 0L, 0, null, 127);
        }
        Intrinsics.checkNotNullExpressionValue(songInfo, "songDetailViewModel.curr\u2026.value ?: MediaItemData()");
        MediaControllerCompat.TransportControls transportControls = this.playerFragment.getPlayerViewModel().getTransportControls();
        if (transportControls != null) {
            // Example: a duration of 240000 ms at 25.5% seeks to 61200. When the player view model
            // has no transport controls, the seek is skipped.
            transportControls.seekTo((long) ((((float) songInfo.duration) * floatValue) / 100));
        }
        return Unit.INSTANCE;
    }
}
