package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;

import app.model.Song;
import app.ui.adapter.SongAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each emission is passed straight to submitList; adapter must be assigned before the observer
 * first fires, or throw null ends it.
 */
public final class SongListUpdateObserver<T> implements Observer<List<Song>> {
    public final SongListFragment owner;

    public SongListUpdateObserver(SongListFragment songListFragment) {
        this.owner = songListFragment;
    }

    @Override
    public void onChanged(List<Song> list) {
        SongAdapter adapter = owner.songAdapter;
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            adapter.submitList(list);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
    }
}
