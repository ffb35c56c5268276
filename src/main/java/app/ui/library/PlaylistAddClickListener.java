package app.ui.library;

import android.view.View;

import app.ui.fragments.detail.CoroutineFragment;

/**
 * Passes null for both leading arguments and 3 as the mask; nothing from the click is used.
 */
public final class PlaylistAddClickListener implements View.OnClickListener {
    public final PlaylistFragment owner;

    public PlaylistAddClickListener(PlaylistFragment playlistFragment) {
        this.owner = playlistFragment;
    }

    @Override
    public final void onClick(View view) {
        CoroutineFragment.showCreatePlaylistDialog(this.owner, null, null, 3, null);
    }
}
