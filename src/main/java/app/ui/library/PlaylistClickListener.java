package app.ui.library;

import android.view.View;

/**
 * Every click goes to ArtistDetailFragment.toggleFavorite on the owning fragment.
 */
public final class PlaylistClickListener implements View.OnClickListener {
    public final ArtistDetailFragment owner;

    public PlaylistClickListener(ArtistDetailFragment artistDetailFragment) {
        this.owner = artistDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        ArtistDetailFragment.toggleFavorite(this.owner);
    }
}
