/*
 * Feeds a favourite group's songs into SongFragment's songAdapter, and leaves the screen once the
 * group has no songs left.
 */
package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;

import app.model.Song;
import app.ui.adapter.SongAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * An empty list pops back instead of submitting, so the adapter is not read in that case.
 */
public final class FavoriteSongsObserver<T> implements Observer<List<Song>> {
    public final SongFragment owner;

    public FavoriteSongsObserver(SongFragment songFragment) {
        this.owner = songFragment;
    }

    @Override
    public void onChanged(List<Song> list) {
        // A null list throws NullPointerException here, so the check below never sees null.
        if (list.isEmpty()) {
            this.owner.requireActivity().onBackPressed();
            return;
        }
        SongAdapter l1 = this.owner.songAdapter;
        if (l1 != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            l1.submitList(list);
            return;
        }
        // Reached only when a non-empty list arrives before songAdapter has been assigned.
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
    }
}
