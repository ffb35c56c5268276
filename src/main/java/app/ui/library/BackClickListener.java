/*
 * Click handler that sends taps on the album detail screen's back control to that fragment's
 * static navigateBack.
 */
package app.ui.library;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final AlbumDetailFragment owner;

    public BackClickListener(AlbumDetailFragment albumDetailFragment) {
        this.owner = albumDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        AlbumDetailFragment.navigateBack(this.owner);
    }
}
