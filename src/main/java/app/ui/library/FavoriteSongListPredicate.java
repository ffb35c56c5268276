/*
 * Filter function for the song fragment that gives true when an emitted song list differs from the
 * songs in the fragment's songAdapter. The adapter field is read on each invocation.
 */
package app.ui.library;

import java.util.List;

import app.model.Song;
import app.ui.adapter.SongAdapter;

import ui.util.BindingAdapters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the negation of areListsEqual over the adapter's songs and the new list; requires
 * owner.adapter to be set first.
 */
public final class FavoriteSongListPredicate extends Lambda<Boolean> implements Function1<List<? extends Song>, Boolean> {
    public final SongFragment owner;

    public FavoriteSongListPredicate(SongFragment songFragment) {
        super(1);
        this.owner = songFragment;
    }

    @Override
    public Boolean invoke(List<? extends Song> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        SongAdapter adapter = this.owner.songAdapter;
        if (adapter != null) {
            // A false result means areListsEqual found the adapter's songs and the incoming list
            // equal.
            return Boolean.valueOf(!BindingAdapters.areListsEqual(adapter.songs, list));
        }
        // This is reached when songAdapter is still null as the predicate runs.
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
    }
}
