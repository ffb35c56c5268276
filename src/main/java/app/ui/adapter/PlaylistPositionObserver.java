package app.ui.adapter;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Song;
import app.model.SongInfo;

public final class PlaylistPositionObserver<T> implements Observer<SongInfo> {
    public final SongAdapter adapter;

    public PlaylistPositionObserver(SongAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Example: a match at index 2 of songs gives selectedIndex 3. With no match, selectedIndex
     * becomes 0 rather than -1, so adapter.notifyItemChanged is then called with 0.
     */
    @Override
    public void onChanged(SongInfo songInfo) {
        int prevIndex = adapter.selectedIndex;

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
        //selectedIndex is offset by one
        adapter.selectedIndex = foundIndex + 1;

        if (prevIndex != RecyclerView.NO_POSITION)
            adapter.notifyItemChanged(prevIndex);
        if (adapter.selectedIndex != RecyclerView.NO_POSITION)
            adapter.notifyItemChanged(adapter.selectedIndex);
    }
}
