package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;
import app.model.Artist;
import app.ui.adapter.ArtistAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Swaps the artist adapter's data for each emitted list and redraws all rows.
 */
public final class ArtistListObserver<T> implements Observer<List<? extends Artist>> {
    public final ArtistFragment this$0;

    public ArtistListObserver(ArtistFragment artistFragment) {
        this.this$0 = artistFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<? extends Artist> list) {
        List<? extends Artist> list2 = list;
        ArtistAdapter access$getArtistAdapter$p = this.this$0.artistAdapter;
        if (access$getArtistAdapter$p != null) {
            Intrinsics.checkNotNullExpressionValue(list2, "list");
            Intrinsics.checkNotNullParameter(list2, "newList");
            // Keeps the emitted list object itself, not a copy. ArtistFilter compares later lists
            // against it.
            access$getArtistAdapter$p.artists = (List<Artist>) list2;
            access$getArtistAdapter$p.notifyDataSetChanged();
            return;
        }
        // Throws if artistAdapter is still unassigned.
        Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
        throw null;
    }
}
