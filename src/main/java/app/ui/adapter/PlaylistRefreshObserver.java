package app.ui.adapter;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PlaybackState;

public final class PlaylistRefreshObserver<T> implements Observer<PlaybackState> {
    public final SongAdapter adapter;

    public PlaylistRefreshObserver(SongAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Each playback state change passes only the selected row to adapter.notifyItemChanged. Nothing happens while
     * selectedIndex is -1.
     */
    @Override
    public void onChanged(PlaybackState state) {
        if (adapter.selectedIndex != RecyclerView.NO_POSITION)
            adapter.notifyItemChanged(adapter.selectedIndex);
    }
}
