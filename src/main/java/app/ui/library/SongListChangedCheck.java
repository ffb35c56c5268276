/*
 * Compares a new song list with what SongsFragment's adapter currently holds, exposed as a
 * one-argument Boolean function.
 */
package app.ui.library;

import app.model.Song;
import app.ui.adapter.SongAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import ui.util.BindingAdapters;

/**
 * Returns true when the incoming list differs from the adapter's current songs under
 * BindingAdapters.areListsEqual.
 */
public final class SongListChangedCheck extends Lambda<Boolean> implements Function1<List<? extends Song>, Boolean> {
    public final SongsFragment fragment;

    public SongListChangedCheck(SongsFragment songsFragment) {
        super(1);
        this.fragment = songsFragment;
    }

    @Override
    public Boolean invoke(List<? extends Song> list) {
        List<? extends Song> songs = list;
        // songAdapter must be set before this runs; otherwise Kotlin's uninitialized-property
        // exception is thrown, and the throw after it is never reached.
        SongAdapter songAdapter = this.fragment.songAdapter;
        if (songAdapter != null) {
            return !BindingAdapters.areListsEqual(songAdapter.songs, songs);
        }
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
    }
}
