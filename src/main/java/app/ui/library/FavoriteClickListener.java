/*
 * Ties a click to the PlayerFragment passed in at construction; which view was clicked makes no
 * difference.
 */
package app.ui.library;

import android.view.View;

/**
 * Every click goes to PlayerFragment.toggleFavorite on the owning fragment.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final PlayerFragment owner;

    public FavoriteClickListener(PlayerFragment playerFragment) {
        this.owner = playerFragment;
    }

    @Override
    public final void onClick(View view) {
        PlayerFragment.toggleFavorite(this.owner);
    }
}
