/*
 * Pushes each artist list delivered by LiveData into the fragment's artist adapter and redraws
 * every row.
 */
package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;
import app.model.Artist;
import app.ui.adapter.ArtistAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistListObserver<T> implements Observer<List<? extends Artist>> {
    public final ArtistFragment fragment;

    public ArtistListObserver(ArtistFragment artistFragment) {
        this.fragment = artistFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<? extends Artist> list) {
        ArtistAdapter artistAdapter = this.fragment.artistAdapter;
        if (artistAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "list");
            Intrinsics.checkNotNullParameter(list, "newList");
            // The adapter keeps the delivered list object itself, not a copy, and ArtistFilter
            // later compares new lists against it.
            artistAdapter.artists = (List<Artist>) list;
            artistAdapter.notifyDataSetChanged();
            return;
        }
        // Without an adapter the update cannot be applied, so this throws
        // UninitializedPropertyAccessException and the throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
        throw null;
    }
}
