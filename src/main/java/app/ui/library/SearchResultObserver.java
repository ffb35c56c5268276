/*
 * Observer that applies new search results to the three inner adapters of the search adapter.
 * Artists are assigned directly, while albums and songs go through submitList, each only when
 * areListsEqual reports a change. It then refreshes the outer sections either one by one or all at
 * once, depending on whether everything was empty before.
 */
package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;

import app.model.Artist;
import app.model.SearchData;
import app.ui.adapter.ArtistAdapter;
import app.ui.adapter.SearchAdapter;

import ui.util.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultObserver<T> implements Observer<SearchData> {
    public final SearchFragment owner;

    public SearchResultObserver(SearchFragment searchFragment) {
        this.owner = searchFragment;
    }

    @Override
    public void onChanged(SearchData searchData) {
        SearchAdapter searchAdapter = this.owner.searchAdapter;
        if (searchAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(searchData, "it");
            Intrinsics.checkNotNullParameter(searchData, "data");
            // Emptiness is sampled before any section is updated, so the three checks reflect the
            // previous results.
            boolean isEmpty = searchAdapter.artistAdapter.artists.isEmpty();
            // firstFill becomes 1 only when all three sections were empty before this update.
            int firstFill = 0;
            if (isEmpty && searchAdapter.songAdapter.songs.isEmpty() && searchAdapter.albumAdapter.albums.isEmpty()) {
                firstFill = 1;
            }
            // Artists use outer position 2, albums 1 and songs 0, for example a change to only the
            // album list gives notifyItemChanged(1).
            if (!BindingAdapters.areListsEqual(searchAdapter.artistAdapter.artists, searchData.artistList)) {
                ArtistAdapter artistAdapter = searchAdapter.artistAdapter;
                List<Artist> artists = searchData.artistList;
                // The artist adapter reference comes from searchAdapter and must be non-null here.
                if (artistAdapter == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(artists, "newList");
                // The emitted list itself is stored rather than a copy, and the full refresh
                // redraws the inner artist list.
                artistAdapter.artists = artists;
                artistAdapter.notifyDataSetChanged();
                // Per-section notifyItemChanged calls are skipped on a first fill; one
                // searchAdapter.notifyDataSetChanged() at the end covers every section.
                if (firstFill == 0) {
                    searchAdapter.notifyItemChanged(2);
                }
            }
            if (!BindingAdapters.areListsEqual(searchAdapter.albumAdapter.albums, searchData.albumList)) {
                // Albums and songs go through submitList, so their inner adapters handle the
                // update themselves.
                searchAdapter.albumAdapter.submitList(searchData.albumList);
                if (firstFill == 0) {
                    searchAdapter.notifyItemChanged(1);
                }
            }
            if (!BindingAdapters.areListsEqual(searchAdapter.songAdapter.songs, searchData.songList)) {
                searchAdapter.songAdapter.submitList(searchData.songList);
                if (firstFill == 0) {
                    searchAdapter.notifyItemChanged(0);
                }
            }
            // Runs whenever firstFill is 1, even if none of the lists changed.
            if (firstFill != 0) {
                searchAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // This is reached when the observer fires before searchAdapter has been created.
        Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
        throw null;
    }
}
