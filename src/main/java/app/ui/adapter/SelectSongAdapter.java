/*
 * Shows songs to choose from, one row each. A tap on the row or on its selected view goes to
 * itemClickListener together with the song at that row. songs is a plain public list, so the
 * caller replaces or edits it and then notifies the adapter.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eu.priberen.qmusics.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SelectSongItemBinding;
import app.listener.ItemClickListener;
import app.model.Song;
import app.ui.util.ViewUtilsKt;

public final class SelectSongAdapter extends RecyclerView.Adapter {
    /**
     * Required: onClick calls it without a null check.
     */
    public final ItemClickListener<Song> itemClickListener;

    /**
     * Not final, so the whole list can be swapped for another one.
     */
    public List<Song> songs;

    public SelectSongAdapter(ItemClickListener<Song> itemClickListener) {
        this.itemClickListener = itemClickListener;
        songs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SelectSongHolder holder = (SelectSongHolder) viewHolder;
        holder.init(songs.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectSongHolder(
                (SelectSongItemBinding) ViewUtilsKt.inflateWithBinding(parent,
                        R.layout.select_song_item, false));
    }

    public final class SelectSongHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SelectSongItemBinding binding;

        public SelectSongHolder(SelectSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void init(Song song) {
            //set the params
            binding.setSong(song);
            binding.executePendingBindings();

            //set listeners
            binding.container.setOnClickListener(this);
            // The row and its selected view share one handler, so a tap on either does the same
            // thing.
            binding.selected.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are dropped while the row has no adapter position.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                itemClickListener.onItemClick(binding.selected, getAdapterPosition(), songs.get(getAdapterPosition()));
        }
    }
}
