/*
 * Click handler that reads the published SongInfo and packs its id under song_key into a bundle.
 * It then navigates the host activity's nav_host_fragment container to a new EditLyricsFragment
 * carrying that bundle.
 */
package app.ui.library;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import eu.priberen.qmusics.R;

import app.model.SongInfo;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.media.callback.TextViewBindings;
import ui.util.BindingAdapters;

/**
 * Opens the lyrics editor for the song currently shown.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final DetailFragment fragment;

    public DetailClickListener(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity hostActivity = this.fragment.requireActivity();
        EditLyricsFragment editLyricsFragment = new EditLyricsFragment();
        Pair[] pairs = new Pair[1];
        SongInfo songInfo = this.fragment.getSongDetailViewModel().getSongInfoLive().getValue();
        // Clicking while no SongInfo is published throws here, so the button must only be usable
        // once a song is loaded.
        Intrinsics.checkNotNull(songInfo);
        pairs[0] = new Pair("song_key", songInfo.id);
        BindingAdapters.navigateTo(hostActivity, R.id.nav_host_fragment, editLyricsFragment, "song_key", true, TextViewBindings.bundleOf(pairs));
    }
}
