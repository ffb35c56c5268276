/*
 * Observer that, on each playlist emission, opens the search fragment's playlist picker for the
 * one song fixed when the observer was built.
 */
package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;

import app.model.Playlist;
import app.model.Song;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the whole emitted list plus the song captured at construction to showPlaylistPicker.
 */
public final class SearchSongsObserver<T> implements Observer<List<Playlist>> {
    public final SearchFragment owner;
    /**
     * The song is fixed per observer instance, so a different song needs a new observer.
     */
    public final Song song;

    public SearchSongsObserver(SearchFragment searchFragment, Song song) {
        this.owner = searchFragment;
        this.song = song;
    }

    @Override
    public void onChanged(List<Playlist> list) {
        SearchFragment fragment = this.owner;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Every emission opens the picker again with the full list, and nothing is filtered here.
        fragment.showPlaylistPicker(list, this.song);
    }
}
