package app.ui.adapter;

import androidx.lifecycle.Observer;

import app.model.Song;
import app.model.SongInfo;

public final class SongDetailPositionObserver<T> implements Observer<SongInfo> {
    public final SongDetailAdapter adapter;

    public SongDetailPositionObserver(SongDetailAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Only records the index of the first matching song, or -1 if none matches. It never calls
     * adapter.notifyItemChanged. SongDetailRefreshObserver passes currentIndex on.
     */
    @Override
    public void onChanged(SongInfo songInfo) {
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
    }
}
