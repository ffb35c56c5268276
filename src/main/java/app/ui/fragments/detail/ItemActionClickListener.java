package app.ui.fragments.detail;

import android.view.View;

import w.b.a.a.i.b;

/**
 * Click handler that carries a fixed action holder and list item, both captured at construction.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final CreatePlaylistAction holder;
    public final b item;

    public ItemActionClickListener(CreatePlaylistAction createPlaylistAction, b alertItem) {
        this.holder = createPlaylistAction;
        this.item = alertItem;
    }

    @Override
    public final void onClick(View view) {
        CreatePlaylistAction createPlaylistAction = this.holder;
        // Passes the holder's song list together with field e of the captured item.
        createPlaylistAction.fragment.showCreatePlaylistDialog(createPlaylistAction.songs, this.item.e);
    }
}
