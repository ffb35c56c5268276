/*
 * Keeps the player carousel on the current song. Each new SongInfo is located in the adapter's
 * song list by id, and the index is stored as the adapter's currentIndex. The carousel then moves
 * there: short moves animate and long ones jump. The did_stop_key preference turns one short move
 * into a jump and is then cleared.
 */
package app.ui.library;

import android.content.SharedPreferences;

import java.util.Iterator;

import androidx.lifecycle.Observer;
import app.model.Song;
import app.model.SongInfo;
import app.ui.adapter.SongDetailAdapter;

public final class CarouselScrollHandler<T> implements Observer<SongInfo> {
    public final SongDetailAdapter songDetailAdapter;
    public final PlayerFragment playerFragment;

    public CarouselScrollHandler(PlayerFragment playerFragment, SongDetailAdapter songDetailAdapter) {
        this.playerFragment = playerFragment;
        this.songDetailAdapter = songDetailAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(SongInfo songInfo) {
        // This is the index from the previous update. -1 means that lookup found nothing.
        int previousIndex = songDetailAdapter.currentIndex;
        Iterator<Song> it = songDetailAdapter.songs.iterator();
        // Linear search by id. songIndex ends as -1 when the song is not in the list.
        int songIndex = 0;
        while (true) {
            if (!it.hasNext()) {
                songIndex = -1;
                break;
            } else if (it.next().id == songInfo.id) {
                break;
            } else {
                songIndex++;
            }
        }
        songDetailAdapter.currentIndex = songIndex;
        // With no previous index there is nothing to animate from, so control falls through to the
        // immediate jump at the end.
        if (previousIndex != -1) {
            int newIndex = this.songDetailAdapter.currentIndex;
            if (newIndex == -1) {
                // The new song is not in the carousel: currentIndex stays -1 and the view is left
                // where it is.
                return;
            }
            // neighbouring items scroll smoothly unless playback was stopped before
            if (Math.abs(newIndex - previousIndex) <= 1) {
                // Example: a move from 4 to 5 normally animates, but with did_stop_key set it
                // jumps. The flag is then written back as false, so only this one move is
                // affected.
                if (PlayerFragment.getPreferences(this.playerFragment).preferences.getBoolean("did_stop_key", false)) {
                    this.playerFragment.getBinding().playlistView.scrollToPosition(this.songDetailAdapter.currentIndex);
                    SharedPreferences.Editor edit = this.playerFragment.getPreferences().preferences.edit();
                    edit.putBoolean("did_stop_key", false);
                    edit.apply();
                    return;
                }
                this.playerFragment.getBinding().playlistView.smoothScrollToPosition(this.songDetailAdapter.currentIndex);
                return;
            }
        }
        // Reached on a first placement or on a move of two or more items, such as 4 to 9, which
        // jumps without animation.
        PlayerFragment.getBinding(this.playerFragment).playlistView.scrollToPosition(this.songDetailAdapter.currentIndex);
    }
}
