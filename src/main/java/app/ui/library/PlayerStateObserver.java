package app.ui.library;

import androidx.lifecycle.Observer;
import app.model.PlaybackState;
import app.ui.viewmodel.SongDetailViewModel;

/**
 * Forwards the playback position to the detail view model on every state change.
 */
public final class PlayerStateObserver<T> implements Observer<PlaybackState> {
    public final PlayerFragment this$0;

    public PlayerStateObserver(PlayerFragment playerFragment) {
        this.this$0 = playerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(PlaybackState playbackState) {
        PlaybackState playbackState2 = playbackState;
        PlayerFragment.getSongDetailViewModel(this.this$0).setPosition(playbackState2.position);
        // State code 3 marks the binding as bound. Any other state cancels the binding, which
        // stops the position polling.
        if (playbackState2.state == 3) {
            this.this$0.getSongDetailViewModel().setBindState("state_bound");
            return;
        }
        this.this$0.getSongDetailViewModel().setBindState("state_canceled");
    }
}
