package app.ui.library;

import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.model.PlaybackState;
import app.model.Song;
import app.model.SongInfo;
import app.settings.SettingsStore;
import app.ui.adapter.SongDetailAdapter;

/**
 * Starts playing the song the carousel settles on.
 */
public final class CarouselItemChangeListener<T extends RecyclerView.ViewHolder> implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    public final SongDetailAdapter $playlistState;
    public final PlayerFragment this$0;

    public CarouselItemChangeListener(PlayerFragment playerFragment, SongDetailAdapter songDetailAdapter) {
        this.this$0 = playerFragment;
        this.$playlistState = songDetailAdapter;
    }

    @Override // com.yarolegovich.discretescrollview.DiscreteScrollView.OnItemChangedListener
    public final void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int i) {
        SongInfo value = PlayerFragment.getSongDetailViewModel(this.this$0).getSongInfoLive().getValue();
        long j = value != null ? value.id : -1L;
        Song song = this.$playlistState.songs.get(i);
        // Only a different song starts playback. Settling on the current one does nothing, and the
        // id is -1 when no song is known.
        if (j != song.id) {
            this.this$0.getPlayerViewModel().playSong(song.toMediaItem(), null);
            SettingsStore preferences = this.this$0.getPreferences();
            PlaybackState value2 = this.this$0.getSongDetailViewModel().getPlaybackModesLive().getValue();
            // Auto-play is saved as true only when the current state is code 3. A null state
            // counts as false.
            preferences.setAutoPlay(value2 != null && value2.state == 3);
        }
    }
}
