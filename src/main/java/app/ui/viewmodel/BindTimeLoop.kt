package app.ui.viewmodel

import android.os.SystemClock
import kotlinx.coroutines.delay

internal suspend fun SongDetailViewModel.bindTime() {
    delay(100)

    // Polls the playback position until the binding is canceled
    while (true) {
        if (playbackConnection.getController() != null) {
            // Throws if playbackState is null. The state holds the position at its last update;
            // while playing, the time since then is added at the state's speed.
            val state = playbackConnection.getController()?.playbackState!!
            val position = state.position + ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed).toLong()

            if (bindState == "state_bound") {
                setPosition(position.toInt())
            }

            if (bindState == "state_canceled") {
                return
            }
        }

        delay(100)
    }
}
