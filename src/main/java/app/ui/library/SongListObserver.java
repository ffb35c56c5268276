/*
 * Observer for the songs screen that forwards each emitted song list straight to the adapter's
 * submitList, with no equality check.
 */
package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;

import app.model.Song;
import app.ui.adapter.SongAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SongListObserver<T> implements Observer<List<Song>> {
    public final SongsFragment owner;

    public SongListObserver(SongsFragment songsFragment) {
        this.owner = songsFragment;
    }

    @Override
    public void onChanged(List<Song> list) {
        // The adapter field is read on every emission, so a replaced adapter receives later lists.
        SongAdapter adapter = owner.songAdapter;
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            adapter.submitList(list);
            return;
        }
        // This is reached when songAdapter is null when the emission arrives.
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
    }
}
