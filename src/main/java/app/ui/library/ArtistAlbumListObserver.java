/*
 * Observes album lists for ArtistDetailFragment and passes each one to that fragment's
 * albumAdapter with submitList.
 */
package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;
import app.ui.adapter.AlbumAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes each emitted album list into the fragment's albumAdapter.
 */
public final class ArtistAlbumListObserver<T> implements Observer<List> {
    public final ArtistDetailFragment fragment;

    public ArtistAlbumListObserver(ArtistDetailFragment albumListFragment) {
        this.fragment = albumListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List list) {
        AlbumAdapter albumAdapter = this.fragment.albumAdapter;
        if (albumAdapter != null) {
            // A null list throws here, naming "it", before anything reaches the adapter.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            albumAdapter.submitList(list);
            return;
        }
        // The adapter must be assigned before the first emission; otherwise this throws.
        Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
        // The call above always throws, so this line is never reached.
        throw null;
    }
}
