/*
 * Polls the repository for a fixed set of song ids and pushes each result into
 * FolderViewModel.songs about once a second.
 */
package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FolderSongsLoader(private val viewModel: FolderViewModel, vararg songIds: Long) {

    private val songIds: LongArray = songIds

    /**
     * Never returns: it loops until the calling coroutine is cancelled. Call it on the main
     * thread, because it sets LiveData.value.
     */
    suspend fun load() {
        var songs = withContext(Dispatchers.IO) {
            // 在后台线程完成子线程中工作
            viewModel.repository.getTracksForIds(songIds)
        }

        // Keep updating the LiveData every second.
        while (true) {
            viewModel.songs.value = songs
            delay(1000L)    // Update only every second

            // Reload songs.
            songs = withContext(Dispatchers.IO) {
                viewModel.repository.getTracksForIds(songIds)
            }
        }
    }
}
