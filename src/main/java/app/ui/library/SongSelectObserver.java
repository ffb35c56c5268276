package app.ui.library;

import androidx.lifecycle.Observer;

import app.model.SongInfo;
import app.ui.viewmodel.SongViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The song found by id goes to setCurrentItem before loadWaveform receives the same
 * SongInfo.
 */
public final class SongSelectObserver<T> implements Observer<SongInfo> {
    public final PlayerFragment owner;

    public SongSelectObserver(PlayerFragment playerFragment) {
        this.owner = playerFragment;
    }

    @Override
    public void onChanged(SongInfo songInfo) {
        PlayerFragment playerFragment = this.owner;
        playerFragment.setCurrentItem(((SongViewModel) playerFragment.songViewModel.getValue()).getSongById(songInfo.id),
                CollectionsKt.emptyList(), 0L);
        PlayerFragment fragment = this.owner;
        Intrinsics.checkNotNullExpressionValue(songInfo, "it");
        PlayerFragment.loadWaveform(fragment, songInfo);
    }
}
