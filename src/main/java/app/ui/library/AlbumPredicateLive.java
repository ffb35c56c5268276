package app.ui.library;

import java.util.List;

import app.model.Album;
import app.ui.adapter.AlbumAdapter;

import ui.util.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the negation of areListsEqual over the adapter's albums and the new list; albumAdapter must be
 * assigned first.
 */
public final class AlbumPredicateLive extends a0.o.c.k_2 implements a0.o.b.l<List<? extends Album>, Boolean> {
    public final ArtistDetailFragment owner;

    public AlbumPredicateLive(ArtistDetailFragment artistDetailFragment) {
        super(1);
        this.owner = artistDetailFragment;
    }

    @Override
    public Object b(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        AlbumAdapter a1 = this.owner.albumAdapter;
        if (a1 != null) {
            return Boolean.valueOf(!BindingAdapters.areListsEqual(a1.albums, list));
        }
        Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
        throw null;
    }
}
