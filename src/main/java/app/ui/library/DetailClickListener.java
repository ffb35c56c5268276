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
    public final DetailFragment this$0;

    public DetailClickListener(DetailFragment detailFragment) {
        this.this$0 = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity requireActivity = this.this$0.requireActivity();
        EditLyricsFragment songPlaylistFragment = new EditLyricsFragment();
        Pair[] pairArr = new Pair[1];
        SongInfo value = this.this$0.getSongDetailViewModel().getSongInfoLive().getValue();
        // Throws if no song info is loaded at the time of the click.
        Intrinsics.checkNotNull(value);
        // The song id is passed in the arguments under song_key.
        pairArr[0] = new Pair("song_key", value.id);
        BindingAdapters.navigateTo(requireActivity, R.id.nav_host_fragment, songPlaylistFragment, "song_key", true, TextViewBindings.bundleOf(pairArr));
    }
}
