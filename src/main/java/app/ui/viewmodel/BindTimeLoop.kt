package app.ui.viewmodel

import kotlinx.coroutines.delay

private suspend fun SongDetailViewModel.bindTime() {
    delay(100)

    // Polls the playback position until the binding is canceled
    while (true) {
        if (playbackConnection.mediaController != null) {
            // Throws if playbackState is null.
            val position = playbackConnection.mediaController?.playbackState!!.o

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
