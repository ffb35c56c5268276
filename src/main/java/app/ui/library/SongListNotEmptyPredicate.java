package app.ui.library;

import java.util.List;

import app.model.Song;
import app.ui.adapter.SongAdapter;

import ui.util.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

/**
 * The negation of areListsEqual over the adapter's songs and the new list is returned; owner.songAdapter
 * must already be set.
 */
public final class SongListNotEmptyPredicate extends a0.o.c.k_2 implements a0.o.b.l<List<? extends Song>, Boolean> {
    public final SongListFragment owner;

    public SongListNotEmptyPredicate(SongListFragment songListFragment) {
        super(1);
        this.owner = songListFragment;
    }

    @Override
    public Object b(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        SongAdapter e2 = this.owner.songAdapter;
        if (e2 != null) {
            return Boolean.valueOf(!BindingAdapters.areListsEqual(e2.songs, list));
        }
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
    }
}
