/*
 * Ties a click to the ArtistDetailFragment given at construction; the clicked view itself plays no
 * part.
 */
package app.ui.library;

import android.view.View;

/**
 * Every click goes to ArtistDetailFragment.toggleFavorite on the owning fragment.
 */
public final class ArtistFavoriteClickListener implements View.OnClickListener {
    public final ArtistDetailFragment owner;

    public ArtistFavoriteClickListener(ArtistDetailFragment artistDetailFragment) {
        this.owner = artistDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        ArtistDetailFragment.toggleFavorite(this.owner);
    }
}
