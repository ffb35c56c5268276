package app.ui.library;

import android.view.View;

import java.util.Collections;

/**
 * Opens the new-playlist dialog with no songs and no name; nothing from the click is used.
 */
public final class PlaylistAddClickListener implements View.OnClickListener {
    public final PlaylistFragment owner;

    public PlaylistAddClickListener(PlaylistFragment playlistFragment) {
        this.owner = playlistFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.showCreatePlaylistDialog(Collections.emptyList(), null);
    }
}
