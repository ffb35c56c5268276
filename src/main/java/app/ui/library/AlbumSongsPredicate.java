package app.ui.library;

import java.util.List;

import app.model.Song;

import ui.util.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

/**
 * Negation of areListsEqual over the album's current songs and the new list; no adapter null check here.
 */
public final class AlbumSongsPredicate extends a0.o.c.k_2 implements a0.o.b.l<List<? extends Song>, Boolean> {
    public final AlbumDetailFragment owner;

    public AlbumSongsPredicate(AlbumDetailFragment albumDetailFragment) {
        super(1);
        this.owner = albumDetailFragment;
    }

    @Override
    public Object b(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return Boolean.valueOf(!BindingAdapters.areListsEqual(AlbumDetailFragment.songAdapter(this.owner).songs, list));
    }
}
