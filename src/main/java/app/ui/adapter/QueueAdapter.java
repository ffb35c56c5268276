/*
 * Backs the play queue list: each row binds a Song plus the shared SongDetailViewModel, taps on a
 * row or its menu go to itemClickListener, and pressing the drag handle starts an ItemTouchHelper
 * drag. Its state lives in public fields that observers in this package change.
 * CurrentSongObserver sets currentIndex and redraws the old and new rows, QueueRefreshObserver
 * redraws the row at currentIndex, and SnapScrollObserver waits on recyclerViewLiveData and clears
 * firstScroll. recyclerViewLiveData gets a value only once the adapter is attached, so a scroll
 * request made before that is delivered once a list exists.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import eu.priberen.qmusics.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.QueueSongItemBinding;
import app.listener.ItemClickListener;
import app.listener.ItemDragListener;
import app.model.Song;
import app.ui.swipe.ItemDragCallback;
import app.ui.util.ViewUtilsKt;
import app.ui.viewmodel.SongDetailViewModel;

public final class QueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LifecycleOwner lifecycleOwner;
    public final SongDetailViewModel songDetailViewModel;
    /**
     * Holds the RecyclerView this adapter was last attached to, and stays empty until the first
     * onAttachedToRecyclerView.
     */
    public MutableLiveData<RecyclerView> recyclerViewLiveData;
    /**
     * Read by position in onBindViewHolder and onClick. The reference is final, so callers change
     * its contents in place and then notify the adapter.
     */
    public final List<Song> songs;

    public ItemClickListener<Song> itemClickListener;
    public ItemDragListener dragListener;
    public ItemTouchHelper itemTouchHelper;

    /**
     * Stays true until SnapScrollObserver first runs. That first scroll jumps to the row with an
     * offset, and later scrolls animate.
     */
    public boolean firstScroll;
    /**
     * Row of the playing song in songs, or NO_POSITION (-1) when it is not there.
     * CurrentSongObserver reads the old value to redraw the row being left.
     */
    public int currentIndex;

    public QueueAdapter(LifecycleOwner lifecycleOwner, SongDetailViewModel songDetailViewModel) {
        this.lifecycleOwner = lifecycleOwner;
        this.songDetailViewModel = songDetailViewModel;
        recyclerViewLiveData = new MutableLiveData<>();
        firstScroll = true;
        // Starting at NO_POSITION means the first song change redraws only the new row and not a
        // row that may not exist.
        currentIndex = RecyclerView.NO_POSITION;
        songs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A new ItemTouchHelper is built on every attach, so each attach gets its own helper.
        // The last one is detached from its list first.
        if (itemTouchHelper != null)
            itemTouchHelper.attachToRecyclerView(null);
        // The callback receives this adapter, so drag moves work on the same list and listeners.
        itemTouchHelper = new ItemTouchHelper(new ItemDragCallback(this));

        //attach the touch helper to the list
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Publishing the list lets SnapScrollObserver scroll it. setValue delivers it at once to
        // active observers during this main-thread call.
        recyclerViewLiveData.setValue(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((QueueHolder) holder).init(songs.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QueueHolder(
                (QueueSongItemBinding) ViewUtilsKt.inflateWithBinding(parent,
                        R.layout.queue_song_item, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    public final class QueueHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
        public final QueueSongItemBinding binding;

        public QueueHolder(QueueSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Called on every bind, so a recycled holder gets the new song and fresh listeners, with
         * this holder as the handler for all three views.
         */
        void init(Song song) {
            //set the params
            binding.setSong(song);
            binding.setViewModel(songDetailViewModel);
            // Applies the new song to the views now instead of on the next frame, so a recycled
            // row never shows the previous song.
            binding.executePendingBindings();

            //set listeners
            binding.container.setOnClickListener(this);
            binding.itemMenu.setOnClickListener(this);
            binding.dragHandle.setOnTouchListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row and its menu button share this handler and are told apart by view id. Both
            // are ignored while itemClickListener is null.
            // They are also ignored while the row has no position (being removed or laid out).
            switch (view.getId()) {
                case R.id.container:
                    if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        itemClickListener.onItemClick(view, getAdapterPosition(), songs.get(getAdapterPosition()));
                    break;
                case R.id.item_menu:
                    if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        itemClickListener.onMenuClick(view, getAdapterPosition(), songs.get(getAdapterPosition()), songs);
                    break;
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                // A press on the handle starts the drag at once, without the long-press delay
                // ItemTouchHelper would otherwise need.
                case MotionEvent.ACTION_DOWN:
                    //start dragging this item
                    itemTouchHelper.startDrag(this);
                    return true;
                // Routes mouse button presses through performClick so the click still counts for
                // accessibility.
                case MotionEvent.ACTION_BUTTON_PRESS:
                    v.performClick();
                    break;
            }

            // Every event on the handle is consumed, so touches on it never reach the row's click
            // handling.
            return true;
        }

        /**
         * Tells dragListener the start and end positions of a finished move first, then clears the
         * lifted drag look by setting elevation back to 0 and restoring the ripple background.
         */
        public final void resetItemStyle(int oldPosition, int currentPosition) {
            if (dragListener != null)
                dragListener.onDrop(oldPosition, currentPosition);

            //reset styling
            binding.getRoot().setElevation(0);
            binding.getRoot().setBackgroundResource(R.drawable.list_item_ripple);
        }
    }
}
