package app.ui.library;

import android.content.SharedPreferences;

import java.util.Iterator;

import androidx.lifecycle.Observer;
import app.model.Song;
import app.model.SongInfo;
import app.ui.adapter.SongDetailAdapter;

/**
 * Keeps the adapter's currentIndex on the playing song and scrolls the carousel to it.
 */
public final class CarouselScrollHandler<T> implements Observer<SongInfo> {
    public final SongDetailAdapter $playlistState;
    public final PlayerFragment this$0;

    public CarouselScrollHandler(PlayerFragment playerFragment, SongDetailAdapter songDetailAdapter) {
        this.this$0 = playerFragment;
        this.$playlistState = songDetailAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(SongInfo songInfo) {
        SongInfo songInfo2 = songInfo;
        SongDetailAdapter songDetailAdapter = this.$playlistState;
        int i = songDetailAdapter.currentIndex;
        Iterator<Song> it = songDetailAdapter.songs.iterator();
        // Linear search by id. i2 ends as -1 when the song is not in the list.
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            } else if (it.next().id == songInfo2.id) {
                break;
            } else {
                i2++;
            }
        }
        songDetailAdapter.currentIndex = i2;
        // With no previous index, control falls through to an immediate jump.
        if (i != -1) {
            int newIndex = this.$playlistState.currentIndex;
            // When the song is not in the list, currentIndex stays -1 and nothing scrolls.
            if (newIndex == -1) {
                return;
            }
            // neighbouring items scroll smoothly unless playback was stopped before
            if (Math.abs(newIndex - i) <= 1) {
                // After a stop, the flag forces a single jump and is then cleared, so the next
                // move to a neighbour animates again.
                if (PlayerFragment.access$getPreferences(this.this$0).preferences.getBoolean("did_stop_key", false)) {
                    this.this$0.getBinding().playlistView.scrollToPosition(this.$playlistState.currentIndex);
                    SharedPreferences.Editor edit = this.this$0.getPreferences().preferences.edit();
                    edit.putBoolean("did_stop_key", false);
                    edit.apply();
                    return;
                }
                this.this$0.getBinding().playlistView.smoothScrollToPosition(this.$playlistState.currentIndex);
                return;
            }
        }
        // Also reached for moves of more than one item, for example from index 4 to 9.
        PlayerFragment.access$getBinding(this.this$0).playlistView.scrollToPosition(this.$playlistState.currentIndex);
    }
}
