/*
 * Scroll listener on the playlist list that reports the direction of each vertical scroll to the
 * player view model.
 */
package app.ui.library;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollLoadListener extends RecyclerView.OnScrollListener {
    public final PlaylistFragment owner;

    public ScrollLoadListener(PlaylistFragment playlistFragment) {
        super();
        this.owner = playlistFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A positive dy means downward content movement; dy equal to 0, as in a pure horizontal
        // scroll, calls neither method.
        if (dy > 0) {
            PlaylistFragment.getPlayerViewModel(this.owner).onScrollDown();
        }

        if (dy < 0) {
            PlaylistFragment.getPlayerViewModel(this.owner).onScrollUp();
        }

    }
}
