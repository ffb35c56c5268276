/*
 * Filter function for the album fragment that gives true when an incoming album list differs from
 * the albums its adapter already holds, and false when areListsEqual finds them equal.
 */
package app.ui.library;

import java.util.List;

import app.model.Album;
import app.ui.adapter.AlbumAdapter;

import ui.util.BindingAdapters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the negation of areListsEqual over the adapter's albums and the new list; albumAdapter must
 * already be assigned.
 */
public final class AlbumPredicate extends Lambda<Boolean> implements Function1<List<? extends Album>, Boolean> {
    public final AlbumFragment owner;

    public AlbumPredicate(AlbumFragment albumFragment) {
        super(1);
        this.owner = albumFragment;
    }

    @Override
    public Boolean invoke(List<? extends Album> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        AlbumAdapter albumAdapter = this.owner.albumAdapter;
        if (albumAdapter != null) {
            // The adapter's own albums field is compared, not the last emitted list, so the result
            // follows whatever the adapter currently shows.
            return Boolean.valueOf(!BindingAdapters.areListsEqual(albumAdapter.albums, list));
        }
        // This is reached only when the predicate runs before the fragment has created its
        // adapter.
        Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
        throw null;
    }
}
