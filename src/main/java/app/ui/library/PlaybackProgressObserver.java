/*
 * Moves the waveform's progress to each new playback position, given in milliseconds, as a
 * percentage of the current song's duration.
 */
package app.ui.library;

import androidx.lifecycle.Observer;
import app.model.SongInfo;
import kotlin.jvm.internal.Intrinsics;
import rm.com.audiowave.AudioWaveView;

public final class PlaybackProgressObserver<T> implements Observer<Integer> {
    public final PlayerFragment playerFragment;

    public PlaybackProgressObserver(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Integer position) {
        SongInfo songInfo = PlayerFragment.getSongDetailViewModel(this.playerFragment).getSongInfoLive().getValue();
        int durationMs = songInfo != null ? songInfo.duration : 0;
        AudioWaveView audioWaveView = this.playerFragment.getBinding().waveView;
        float duration = (float) durationMs;
        // current wave position in milliseconds, rounded down to whole seconds
        int progress = ((int) ((audioWaveView.getProgress() * duration) / 100)) / 1000 * 1000;
        // Skips the update when the wave already shows the same whole second. Example: at a
        // duration of 200000 ms and a wave at 25%, progress is 50000, so a position of 50000 is
        // skipped and 50500 becomes 25.25%.
        if (position == null || progress != position.intValue()) {
            Intrinsics.checkNotNullExpressionValue(position, "it");
            float percent = ((float) (position.intValue() * 100)) / duration;
            // Clamps the result to 0..100 so the wave never receives a percentage outside its
            // range.
            if (percent < 0.0f) {
                percent = 0.0f;
            } else if (percent > 100.0f) {
                percent = 100.0f;
            }
            audioWaveView.setProgress(percent);
        }
    }
}
