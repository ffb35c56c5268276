/*
 * Builds the list for a song's options dialog: an optional header row that shows the song, then
 * one row for each MenuAction in options. showHeader shifts every option index by one.
 * getItemCount, getItemViewType, getItem and onBindViewHolder all apply that same shift. Tapping
 * an option stores it in song.option, then calls itemClickListener.onItemClick with the song.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eu.priberen.qmusics.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SongDetailDialogBinding;
import app.databinding.SongDetailHeaderBinding;
import app.listener.ItemClickListener;
import app.model.MenuAction;
import app.model.Song;
import app.ui.util.ViewUtilsKt;

public final class SongDetailDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_OPTION = 1;

    /**
     * Final list that the caller fills before the dialog is shown.
     */
    public final List<MenuAction> options;
    public final Song song;

    public ItemClickListener<Song> itemClickListener;
    /**
     * Turning the header on or off shifts every position, so the adapter needs a full refresh
     * afterwards.
     */
    public boolean showHeader;

    public SongDetailDialogAdapter(Song song) {
        this.song = song;
        options = new ArrayList<>();
        showHeader = true;
    }

    @Override
    public int getItemCount() {
        // Example: with 3 options and the header shown, the list has 4 rows; with the header
        // hidden, it has 3.
        return showHeader ? options.size() + 1 : options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItem returns null for the header row, so the empty MenuAction stands in there and is
        // not used, because the header branch binds the song instead.
        MenuAction option = getItem(position);
        if (option == null)
            option = new MenuAction();
        // Follows the same rule as getItemViewType, so the cast below matches the holder built in
        // onCreateViewHolder.
        int viewType = showHeader && position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_OPTION;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                ((HeaderHolder) holder).init(song);
                break;
            case VIEW_TYPE_OPTION:
                ((OptionHolder) holder).init(option);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return showHeader && position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_OPTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The option binding is inflated on every call. For the header type, a separate header
        // binding is built and used instead.
        SongDetailDialogBinding binding =
                (SongDetailDialogBinding) ViewUtilsKt.inflateWithBinding(parent,
                        R.layout.song_detail_dialog, false);

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                SongDetailHeaderBinding headerBinding =
                        (SongDetailHeaderBinding) ViewUtilsKt.inflateWithBinding(parent,
                                R.layout.song_detail_header, false);
                holder = new HeaderHolder(headerBinding);
                break;
            case VIEW_TYPE_OPTION:
                holder = new OptionHolder(binding);
                break;
            // Any unknown view type falls back to an option row.
            default:
                holder = new OptionHolder(binding);
        }

        return holder;
    }

    /**
     * Example: with the header shown, position 0 gives null and position 2 gives options.get(1);
     * with it hidden, position 2 gives options.get(2).
     */
    public final MenuAction getItem(int position) {
        if (showHeader)
            if (position == 0) return null;
            else return options.get(position - 1);
        else
            return options.get(position);
    }

    public final class HeaderHolder extends RecyclerView.ViewHolder {
        public final SongDetailHeaderBinding binding;

        public HeaderHolder(SongDetailHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void init(Song song) {
            //set the params
            binding.setSong(song);
            binding.executePendingBindings();
        }
    }

    public final class OptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SongDetailDialogBinding binding;

        public OptionHolder(SongDetailDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void init(MenuAction option) {
            //set the params
            binding.setMenuAction(option);
            // The click listener is attached on every bind, so a recycled holder keeps working.
            binding.optionContainer.setOnClickListener(this);
            binding.executePendingBindings();
        }

        /**
         * The chosen option is stored on the shared song object before the callback, so the
         * listener reads it from song.option. Nothing happens while itemClickListener is null.
         * Nothing happens either while the row has no position (a layout is pending).
         */
        @Override
        public void onClick(View view) {
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                switch (view.getId()) {
                    case R.id.option_container:
                        //attach the chosen option to the song
                        MenuAction option = getItem(getAdapterPosition());
                        if (option == null)
                            option = new MenuAction();
                        song.option = option;
                        itemClickListener.onItemClick(view, getAdapterPosition(), song);
                        break;
                }
            }
        }
    }
}
