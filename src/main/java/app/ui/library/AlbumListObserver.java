/*
 * Observer that hands each emitted album list to the album fragment's adapter through submitList,
 * with no comparison of its own first.
 */
package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;

import app.model.Album;
import app.ui.adapter.AlbumAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumListObserver<T> implements Observer<List<Album>> {
    public final AlbumFragment owner;

    public AlbumListObserver(AlbumFragment albumFragment) {
        this.owner = albumFragment;
    }

    @Override
    public void onChanged(List<Album> list) {
        AlbumAdapter albumAdapter = this.owner.albumAdapter;
        if (albumAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "list");
            albumAdapter.submitList(list);
            return;
        }
        // This is reached when albumAdapter has not been assigned yet, so the observer must not
        // fire before the fragment creates it.
        Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
        throw null;
    }
}
