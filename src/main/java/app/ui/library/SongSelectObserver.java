/*
 * Observer for the player screen that turns each emitted SongInfo into a song lookup by id and
 * makes that song the player's current item.
 */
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
        // songInfo.id is read here before the non-null check, so a null emission throws at this
        // point; the queue is empty and the position 0L.
        this.owner.setCurrentItem(((SongViewModel) this.owner.songViewModel.getValue()).getSongById(songInfo.id),
                CollectionsKt.emptyList(), 0L);
        Intrinsics.checkNotNullExpressionValue(songInfo, "it");
        // The waveform load gets the emitted SongInfo itself, not the Song found by id.
        PlayerFragment.loadWaveform(this.owner, songInfo);
    }
}
