package app.ui.fragments.detail;

import android.view.View;

import app.alertdialog.item.AlertItem;

/**
 * Click handler that carries a fixed action holder and list item, both captured at construction.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final CreatePlaylistAction holder;
    public final AlertItem item;

    public ItemActionClickListener(CreatePlaylistAction createPlaylistAction, AlertItem alertItem) {
        this.holder = createPlaylistAction;
        this.item = alertItem;
    }

    @Override
    public final void onClick(View view) {
        CreatePlaylistAction createPlaylistAction = this.holder;
        // Passes the holder's song list together with the text typed into the captured item.
        createPlaylistAction.fragment.showCreatePlaylistDialog(createPlaylistAction.songs, this.item.text);
    }
}
