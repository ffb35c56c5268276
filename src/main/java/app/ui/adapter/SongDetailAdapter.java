/*
 * Each row binds a Song and the SongDetailViewModel, and the holder is registered as the playback
 * button's action listener. A PLAYING or PAUSED state becomes a play or pause call. Both view
 * models are resolved through Koin's getViewModel on lifecycleOwner only on first use, so building
 * the adapter does not create them. currentIndex is set by SongDetailPositionObserver and read by
 * SongDetailRefreshObserver, which then redraws only the playing row.
 */
package app.ui.adapter;

import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import eu.priberen.qmusics.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.MediaBaseBinding;
import app.listener.ItemClickListener;
import app.listener.PlaybackStateListener;
import app.model.Song;
import app.player.PlayerState;
import app.ui.util.ViewUtilsKt;
import app.ui.viewmodel.PlayerViewModel;
import app.ui.viewmodel.SongDetailViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * Song list whose rows have a playback button and a menu button. Play and pause go to the
 * transport controls of PlayerViewModel. Menu taps go to itemClickListener.
 */
public final class SongDetailAdapter extends RecyclerView.Adapter {
    /**
     * Raw Lazy fields, so each value is cast to its view model type where it is read.
     */
    public final Lazy playerViewModel, detailViewModel;
    public final LifecycleOwner lifecycleOwner;

    public final List<Song> songs;
    public ItemClickListener<Song> itemClickListener;
    public int currentIndex;

    public SongDetailAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // The lambda uses the constructor argument and the detail lambda uses the field, which
        // hold the same owner.
        playerViewModel = LazyKt.lazy(() -> LifecycleOwnerExtKt.getViewModel(lifecycleOwner,
                Reflection.getOrCreateKotlinClass(PlayerViewModel.class), null, null));
        detailViewModel = LazyKt.lazy(() -> LifecycleOwnerExtKt.getViewModel(this.lifecycleOwner,
                Reflection.getOrCreateKotlinClass(SongDetailViewModel.class), null, null));

        songs = new ArrayList<>();
        // Stays NO_POSITION until SongDetailPositionObserver finds the playing song in songs.
        currentIndex = RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * The first call resolves the view model, and later calls return that same cached instance.
     */
    public final SongDetailViewModel getViewModel() {
        return (SongDetailViewModel) detailViewModel.getValue();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SongDetailHolder holder = (SongDetailHolder) viewHolder;
        holder.init(songs.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SongDetailHolder(
                (MediaBaseBinding) ViewUtilsKt.inflateWithBinding(parent,
                        R.layout.song_detail_item, false));
    }

    public final class SongDetailHolder extends RecyclerView.ViewHolder implements PlaybackStateListener, View.OnClickListener {
        public final MediaBaseBinding binding;

        public SongDetailHolder(MediaBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void init(Song song) {
            //set the params
            binding.setSong(song);
            // Every row is bound to the same detail view model instance.
            binding.setViewModel(getViewModel());
            binding.executePendingBindings();

            //set listeners
            binding.menuButton.setOnClickListener(this);
            // The playback button reports its state changes to this holder through
            // onPlaybackStateChanged.
            binding.playbackButton.setOnActionListener(this);
        }

        @Override
        public void onPlaybackStateChanged(PlayerState state, int position) {
            MediaControllerCompat.TransportControls controls;

            switch (state) {
                case PLAYING:
                    // The first playback action resolves the player view model lazily. When
                    // getTransportControls returns null, the action is dropped.
                    controls = ((PlayerViewModel) playerViewModel.getValue()).getTransportControls();
                    if (controls != null)
                        controls.play();
                    break;
                case PAUSED:
                    controls = ((PlayerViewModel) playerViewModel.getValue()).getTransportControls();
                    if (controls != null)
                        controls.pause();
                    break;
            }
        }

        /**
         * The whole songs list is passed along with the tapped song. Taps are ignored while
         * itemClickListener is null.
         * They are also ignored while the row has no position (being removed or laid out).
         */
        @Override
        public void onClick(View view) {
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                itemClickListener.onMenuClick(view, getAdapterPosition(), songs.get(getAdapterPosition()), songs);
        }
    }
}
