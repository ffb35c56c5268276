/*
 * List adapter for playlists with a single row type. Each row binds the Playlist at its position,
 * and both the action button and the content layout use the holder as click listener. In onClick,
 * a view with id container reaches listener.onItemClick, and a view with id item_menu reaches
 * listener.onMenuClick with the whole playlists list. Positions come from getLayoutPosition, the
 * position as currently laid out.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import eu.priberen.qmusics.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemHeaderBinding;
import app.ui.util.ViewUtilsKt;
import app.listener.ItemClickListener;
import app.model.Playlist;

public final class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemClickListener<Playlist> listener;
    /**
     * Starts empty; the count and each bound or clicked playlist are read straight from it.
     */
    public List<Playlist> playlists = new ArrayList();

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemHeaderBinding binding;

        public PlaylistViewHolder(ItemHeaderBinding itemHeaderBinding) {
            super(itemHeaderBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemHeaderBinding, "binding");
            this.binding = itemHeaderBinding;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNull(view);
            int id = view.getId();
            // Dispatch goes by the clicked view's id, not by which view was hooked; with no
            // listener, or an id that is neither container nor item_menu, the click does nothing.
            if (id != R.id.container) {
                if (id == R.id.item_menu && PlaylistAdapter.this.listener != null) {
                    ItemClickListener itemClickListener = PlaylistAdapter.this.listener;
                    Intrinsics.checkNotNull(itemClickListener);
                    itemClickListener.onMenuClick(view, getLayoutPosition(), (Playlist) PlaylistAdapter.this.playlists.get(getLayoutPosition()), PlaylistAdapter.this.playlists);
                }
            } else if (PlaylistAdapter.this.listener != null) {
                ItemClickListener listener = PlaylistAdapter.this.listener;
                Intrinsics.checkNotNull(listener);
                listener.onItemClick(view, getLayoutPosition(), (Playlist) PlaylistAdapter.this.playlists.get(getLayoutPosition()));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new PlaylistViewHolder((ItemHeaderBinding) ViewUtilsKt.inflateWithBinding(viewGroup, R.layout.playlist_item, false));
    }

    @Override
    public int getItemCount() {
        return this.playlists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
        Playlist playlist = this.playlists.get(position);
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        ItemHeaderBinding itemHeaderBinding = playlistViewHolder.binding;
        itemHeaderBinding.setItem(playlist);
        // These two views are the only ones hooked; which branch of onClick each reaches depends
        // on its id in the playlist_item layout.
        itemHeaderBinding.actionButton.setOnClickListener(playlistViewHolder);
        itemHeaderBinding.contentLayout.setOnClickListener(playlistViewHolder);
        itemHeaderBinding.executePendingBindings();
    }
}
