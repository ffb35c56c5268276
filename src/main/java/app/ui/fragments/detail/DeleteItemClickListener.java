/*
 * Retry handler for a failed delete: a click calls SongMenuFragment.deleteSong with the fragment
 * and song id held by the wrapped DeleteItemAction, ignoring the clicked view.
 */
package app.ui.fragments.detail;

import android.view.View;

public final class DeleteItemClickListener implements View.OnClickListener {
    public final DeleteItemAction action;

    public DeleteItemClickListener(DeleteItemAction deleteItemAction) {
        this.action = deleteItemAction;
    }

    @Override
    public final void onClick(View view) {
        DeleteItemAction deleteItemAction = this.action;
        SongMenuFragment.deleteSong(deleteItemAction.fragment, deleteItemAction.songId);
    }
}
