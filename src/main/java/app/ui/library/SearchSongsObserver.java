package app.ui.library;

import java.util.List;

import app.model.Song;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the whole emitted list plus the song captured at construction to showPlaylistPicker.
 */
public final class SearchSongsObserver<T> implements v.q.s {
    public final SearchFragment owner;
    public final Song song;

    public SearchSongsObserver(SearchFragment searchFragment, Song song) {
        this.owner = searchFragment;
        this.song = song;
    }

    @Override
    public void d(Object o) {
        List list = (List) o;
        SearchFragment fragment = this.owner;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        fragment.showPlaylistPicker(list, this.song);
    }
}
