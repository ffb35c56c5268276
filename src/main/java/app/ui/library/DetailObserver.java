package app.ui.library;

import androidx.lifecycle.Observer;
import app.model.SongInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each song info emission on to the detail fragment.
 */
public final class DetailObserver<T> implements Observer<SongInfo> {
    public final DetailFragment this$0;

    public DetailObserver(DetailFragment detailFragment) {
        this.this$0 = detailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(SongInfo songInfo) {
        SongInfo songInfo2 = songInfo;
        DetailFragment detailFragment = this.this$0;
        // A null emission throws here instead of clearing the screen.
        Intrinsics.checkNotNullExpressionValue(songInfo2, "it");
        DetailFragment.loadLyrics(detailFragment, songInfo2);
    }
}
