package app.ui.library;

import androidx.lifecycle.Observer;
import app.model.SongInfo;
import kotlin.jvm.internal.Intrinsics;
import rm.com.audiowave.AudioWaveView;

/**
 * Moves the wave view to the playback position in milliseconds it receives. Duration counts as 0
 * while no song info exists.
 */
public final class PlaybackProgressObserver<T> implements Observer<Integer> {
    public final PlayerFragment playerFragment;

    public PlaybackProgressObserver(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Integer num) {
        SongInfo value = PlayerFragment.getSongDetailViewModel(this.playerFragment).getSongInfoLive().getValue();
        int i2 = value != null ? value.duration : 0;
        AudioWaveView audioWaveView = this.playerFragment.getBinding().waveView;
        float duration = (float) i2;
        // current wave position in milliseconds, rounded down to whole seconds
        int progress = ((int) ((audioWaveView.getProgress() * duration) / 100)) / 1000 * 1000;
        // Skips the update when the wave already shows the same whole second, so it does not
        // jitter against itself.
        if (num == null || progress != num.intValue()) {
            Intrinsics.checkNotNullExpressionValue(num, "it");
            // Milliseconds to percent, clamped to 0–100: 60000 ms of a 200000 ms song gives 30.0.
            float intValue = ((float) (num.intValue() * 100)) / duration;
            if (intValue < 0.0f) {
                intValue = 0.0f;
            } else if (intValue > 100.0f) {
                intValue = 100.0f;
            }
            audioWaveView.setProgress(intValue);
        }
    }
}
