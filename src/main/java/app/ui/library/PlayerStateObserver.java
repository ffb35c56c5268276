/*
 * Copies each playback state's position into the detail view model and switches its bind state
 * between state_bound while playing and state_canceled otherwise.
 */
package app.ui.library;

import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.Observer;
import app.model.PlaybackState;
import app.ui.viewmodel.SongDetailViewModel;

public final class PlayerStateObserver<T> implements Observer<PlaybackState> {
    public final PlayerFragment playerFragment;

    public PlayerStateObserver(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(PlaybackState playbackState) {
        // The position is stored before the state check, so it is updated whether or not playback
        // is running.
        PlayerFragment.getSongDetailViewModel(this.playerFragment).setPosition(playbackState.position);
        // State code 3 marks the binding as bound. Any other state cancels the binding, which
        // stops the position polling.
        if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            this.playerFragment.getSongDetailViewModel().setBindState("state_bound");
            return;
        }
        this.playerFragment.getSongDetailViewModel().setBindState("state_canceled");
    }
}
