/*
 * Predicate over a delivered artist list that answers true only when that list differs from what
 * the fragment's artist adapter currently holds. Callers can use it to skip lists that would
 * change nothing on screen.
 */
package app.ui.library;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.Artist;
import app.ui.adapter.ArtistAdapter;
import ui.util.BindingAdapters;

public final class ArtistFilter extends Lambda<Boolean> implements Function1<List<? extends Artist>, Boolean> {
    public final ArtistFragment fragment;

    public ArtistFilter(ArtistFragment artistFragment) {
        super(1);
        this.fragment = artistFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(List<? extends Artist> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        ArtistAdapter artistAdapter = this.fragment.artistAdapter;
        if (artistAdapter != null) {
            // The comparison is against the adapter's artists field, which ArtistListObserver sets
            // to the last delivered list.
            return Boolean.valueOf(!BindingAdapters.areListsEqual(artistAdapter.artists, list));
        }
        // Reached only when the fragment's artistAdapter is null. This call throws
        // UninitializedPropertyAccessException, so the throw null below never runs.
        Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
        throw null;
    }
}
