/*
 * Observer that copies a new playlist list into the playlist fragment's adapter and redraws it, or
 * does nothing when the lists compare equal.
 */
package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;

import app.model.Playlist;
import app.ui.adapter.PlaylistAdapter;

import ui.util.BindingAdapters;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces playlists and calls notifyDataSetChanged() only when areListsEqual is false; otherwise
 * the adapter is left untouched.
 */
public final class PlaylistListObserver<T> implements Observer<List<Playlist>> {
    public final PlaylistFragment owner;

    public PlaylistListObserver(PlaylistFragment playlistFragment) {
        this.owner = playlistFragment;
    }

    @Override
    public void onChanged(List<Playlist> list) {
        PlaylistAdapter playlistAdapter = this.owner.playlistAdapter;
        if (playlistAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Intrinsics.checkNotNullParameter(list, "newList");
            // If the repository returns the same playlists on resume, areListsEqual is true and
            // the list is not redrawn.
            if (!BindingAdapters.areListsEqual(playlistAdapter.playlists, list)) {
                // toList stores a separate list in the adapter, so the emitted list object is not
                // held as adapter state.
                playlistAdapter.playlists = CollectionsKt.toList(list);
                playlistAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // This is reached when the observer fires before onViewCreated assigns playlistAdapter.
        Intrinsics.throwUninitializedPropertyAccessException("playlistAdapter");
        throw null;
    }
}
