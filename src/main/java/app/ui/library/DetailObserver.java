/*
 * Forwards every SongInfo the detail view model publishes to DetailFragment.loadLyrics, so the
 * shown lyrics follow the current song.
 */
package app.ui.library;

import androidx.lifecycle.Observer;
import app.model.SongInfo;
import kotlin.jvm.internal.Intrinsics;

public final class DetailObserver<T> implements Observer<SongInfo> {
    public final DetailFragment fragment;

    public DetailObserver(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(SongInfo songInfo) {
        DetailFragment detailFragment = this.fragment;
        // A null value throws here instead of reaching loadLyrics.
        Intrinsics.checkNotNullExpressionValue(songInfo, "it");
        DetailFragment.loadLyrics(detailFragment, songInfo);
    }
}
