/*
 * Observer for a folder's song list that compares each emission against the folder detail
 * adapter's songs. It forwards the emission only if areListsEqual reports a difference, so an
 * equal list never reaches submitList.
 */
package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;

import app.model.Song;
import app.ui.adapter.SongAdapter;

import ui.util.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

/**
 * Submits only when areListsEqual is false; the adapter field is read again before submitting, and either
 * null read ends in throw null.
 */
public final class FolderDetailSongsObserver<T> implements Observer<List<Song>> {
    public final FolderDetailFragment owner;

    public FolderDetailSongsObserver(FolderDetailFragment folderDetailFragment) {
        this.owner = folderDetailFragment;
    }

    @Override
    public void onChanged(List<Song> list) {
        SongAdapter songAdapter = this.owner.songAdapter;
        if (songAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
            throw null;
        }
        // The adapter's current songs are the baseline, so any list equal to what it shows is
        // dropped.
        List songs = songAdapter.songs;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (!BindingAdapters.areListsEqual(songs, list)) {
            // The field is read a second time instead of reusing songAdapter; the result is the
            // same unless the field is reassigned in between.
            SongAdapter adapter = this.owner.songAdapter;
            if (adapter != null) {
                adapter.submitList(list);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                throw null;
            }
        }
    }
}
