package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;
import app.ui.adapter.AlbumAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes each emitted album list into the fragment's albumAdapter.
 */
public final class ArtistAlbumListObserver<T> implements Observer<List> {
    public final ArtistDetailFragment this$0;

    public ArtistAlbumListObserver(ArtistDetailFragment albumListFragment) {
        this.this$0 = albumListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List list) {
        List list2 = list;
        AlbumAdapter access$getAlbumAdapter$p = this.this$0.albumAdapter;
        if (access$getAlbumAdapter$p != null) {
            Intrinsics.checkNotNullExpressionValue(list2, "it");
            access$getAlbumAdapter$p.submitList(list2);
            return;
        }
        // The adapter must be assigned before the first emission; otherwise this throws.
        Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
        throw null;
    }
}
