/*
 * Reacts to the player carousel settling on an item by playing the song at that position, unless
 * it is already the current song. After requesting playback it stores an auto-play setting that
 * depends on the last published playback state.
 */
package app.ui.library;

import android.support.v4.media.session.PlaybackStateCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.model.PlaybackState;
import app.model.Song;
import app.model.SongInfo;
import app.settings.SettingsStore;
import app.ui.adapter.SongDetailAdapter;

public final class CarouselItemChangeListener<T extends RecyclerView.ViewHolder> implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    public final SongDetailAdapter songDetailAdapter;
    public final PlayerFragment playerFragment;

    public CarouselItemChangeListener(PlayerFragment playerFragment, SongDetailAdapter songDetailAdapter) {
        this.playerFragment = playerFragment;
        this.songDetailAdapter = songDetailAdapter;
    }

    @Override // com.yarolegovich.discretescrollview.DiscreteScrollView.OnItemChangedListener
    public final void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int position) {
        SongInfo songInfo = PlayerFragment.getSongDetailViewModel(this.playerFragment).getSongInfoLive().getValue();
        // -1 stands for no current song, so any song whose id is not -1 gets played.
        long currentId = songInfo != null ? songInfo.id : -1L;
        Song song = this.songDetailAdapter.songs.get(position);
        // Equal ids mean the carousel landed on the song that is already current, for example
        // after CarouselScrollHandler scrolled to it. In that case nothing is requested again.
        if (currentId != song.id) {
            this.playerFragment.getPlayerViewModel().playSong(song.toMediaItem(), null);
            SettingsStore preferences = this.playerFragment.getPreferences();
            PlaybackState playbackState = this.playerFragment.getSongDetailViewModel().getPlaybackModesLive().getValue();
            // Stores true only for STATE_PLAYING. A missing state or any other state stores false.
            preferences.setAutoPlay(playbackState != null && playbackState.state == PlaybackStateCompat.STATE_PLAYING);
        }
    }
}
