package app.ui.adapter;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Song;
import app.model.SongInfo;

public final class CurrentSongObserver<T> implements Observer<SongInfo> {
    public final QueueAdapter adapter;

    public CurrentSongObserver(QueueAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Finds the playing song by id, and the first match wins. Both the old and the new index are
     * passed to adapter.notifyItemChanged, and -1 (no match, equal to NO_POSITION) is skipped. Example: moving from
     * index 2 to index 5 calls notifyItemChanged(2), then notifyItemChanged(5).
     */
    @Override
    public void onChanged(SongInfo songInfo) {
        int prevIndex = adapter.currentIndex;

        //find the index of the current song
        int index = 0;
        int foundIndex = -1;
        for (Song song : adapter.songs) {
            if (songInfo.id == song.id) {
                foundIndex = index;
                break;
            }
            index++;
        }
        adapter.currentIndex = foundIndex;

        if (prevIndex != RecyclerView.NO_POSITION)
            adapter.notifyItemChanged(prevIndex);
        if (adapter.currentIndex != RecyclerView.NO_POSITION)
            adapter.notifyItemChanged(adapter.currentIndex);
    }
}
