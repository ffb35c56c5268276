package app.ui.library;

import java.util.List;

import app.model.Song;

import ui.util.BindingAdapters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Negation of areListsEqual over the album's current songs and the new list; no adapter null check here.
 */
public final class AlbumSongsPredicate extends Lambda<Boolean> implements Function1<List<? extends Song>, Boolean> {
    public final AlbumDetailFragment owner;

    public AlbumSongsPredicate(AlbumDetailFragment albumDetailFragment) {
        super(1);
        this.owner = albumDetailFragment;
    }

    @Override
    public Boolean invoke(List<? extends Song> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        return Boolean.valueOf(!BindingAdapters.areListsEqual(AlbumDetailFragment.songAdapter(this.owner).songs, list));
    }
}
