/*
 * Ties a click to the FolderDetailFragment given at construction, whose navigateBack sends a back
 * press to its activity.
 */
package app.ui.library;

import android.view.View;

/**
 * Each click delegates to FolderDetailFragment.navigateBack for the owning fragment.
 */
public final class FolderBackClickListener implements View.OnClickListener {
    public final FolderDetailFragment owner;

    public FolderBackClickListener(FolderDetailFragment folderDetailFragment) {
        this.owner = folderDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        FolderDetailFragment.navigateBack(this.owner);
    }
}
