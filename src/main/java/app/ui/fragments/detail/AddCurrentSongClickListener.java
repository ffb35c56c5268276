package app.ui.fragments.detail;

import android.view.View;

public final class AddCurrentSongClickListener implements View.OnClickListener {
    public final SongMenuFragment fragment;

    public AddCurrentSongClickListener(SongMenuFragment songMenuFragment) {
        this.fragment = songMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        // A click only forwards the held fragment to SongMenuFragment.addCurrentSongToPlaylist;
        // the view argument is ignored.
        SongMenuFragment.addCurrentSongToPlaylist(this.fragment);
    }
}
