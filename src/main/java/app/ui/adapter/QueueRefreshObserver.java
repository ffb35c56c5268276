package app.ui.adapter;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PlaybackState;

public final class QueueRefreshObserver<T> implements Observer<PlaybackState> {
    public final QueueAdapter adapter;

    public QueueRefreshObserver(QueueAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Each playback state change passes only the current row to adapter.notifyItemChanged. Nothing happens while
     * currentIndex is -1.
     */
    @Override
    public void onChanged(PlaybackState state) {
        if (adapter.currentIndex != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(adapter.currentIndex);
        }
    }
}
