package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;

import app.model.Artist;
import app.model.SearchData;
import app.ui.adapter.ArtistAdapter;
import app.ui.adapter.SearchAdapter;

import ui.util.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the artist, album and song sections separately, refreshing only the sections whose list
 * changed.
 */
public final class SearchResultObserver<T> implements Observer<SearchData> {
    public final SearchFragment owner;

    public SearchResultObserver(SearchFragment searchFragment) {
        this.owner = searchFragment;
    }

    @Override
    public void onChanged(SearchData searchData) {
        SearchAdapter j2 = this.owner.searchAdapter;
        if (j2 != null) {
            Intrinsics.checkNotNullExpressionValue(searchData, "it");
            Intrinsics.checkNotNullParameter(searchData, "data");
            boolean isEmpty = j2.artistAdapter.artists.isEmpty();
            // i becomes 1 only when all three sections were empty before this update.
            int i = 0;
            if (isEmpty && j2.songAdapter.songs.isEmpty() && j2.albumAdapter.albums.isEmpty()) {
                i = 1;
            }
            if (!BindingAdapters.areListsEqual(j2.artistAdapter.artists, searchData.artistList)) {
                ArtistAdapter artistAdapter = j2.artistAdapter;
                List<Artist> artists = searchData.artistList;
                if (artistAdapter == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(artists, "newList");
                artistAdapter.artists = artists;
                artistAdapter.notifyDataSetChanged();
                // Per-section notifyItemChanged calls are skipped on a first fill; one
                // j2.notifyDataSetChanged() at the end covers every section.
                if (i == 0) {
                    j2.notifyItemChanged(2);
                }
            }
            if (!BindingAdapters.areListsEqual(j2.albumAdapter.albums, searchData.albumList)) {
                j2.albumAdapter.submitList(searchData.albumList);
                if (i == 0) {
                    j2.notifyItemChanged(1);
                }
            }
            if (!BindingAdapters.areListsEqual(j2.songAdapter.songs, searchData.songList)) {
                j2.songAdapter.submitList(searchData.songList);
                if (i == 0) {
                    j2.notifyItemChanged(0);
                }
            }
            // Runs whenever i is 1, even if none of the lists changed.
            if (i != 0) {
                j2.notifyDataSetChanged();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
        throw null;
    }
}
