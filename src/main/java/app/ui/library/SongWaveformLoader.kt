/*
 * Must be called from a coroutine, because load suspends while it reads the bytes on the IO
 * dispatcher and then resumes to update the view.
 */
package app.ui.library

import android.view.View
import app.model.SongInfo
import app.ui.util.showSnackbar
import app.util.AppUtils
import com.google.android.material.snackbar.Snackbar
import eu.priberen.qmusics.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads waveform data for a song into the fragment's waveform view and offers a retry when none was read. */
class SongWaveformLoader(private val fragment: PlayerFragment, private val song: SongInfo) {

    suspend fun load() {
        val id = song.id
        val waveform = withContext(Dispatchers.IO) {
            val appContext = fragment.requireContext()
            // For this id the bytes come from a file path stored in preferences under
            // "intent_path_key", and a missing path becomes an empty string.
            if (id == -7173L) {
                val path = fragment.preferences
                    .preferences.getString("intent_path_key", null)
                // A null result becomes an empty array, so the view always gets an array and the
                // check below treats empty data as a failure.
                AppUtils.loadRawFromPath(path.orEmpty()) ?: ByteArray(0)
            } else {
                AppUtils.loadRawFromMedia(appContext, AppUtils.getSongUri(song.id)) ?: ByteArray(0)
            }
        }
        // This runs after withContext returns, so it is back on the caller's dispatcher.
        fragment.binding.waveView.setRawData(waveform)
        if (waveform.isEmpty()) {
            val view = fragment.view
            val textId = R.string.raw_error
            val text = fragment.getString(textId)
            val actionId = R.string.retry
            val actionText = fragment.getString(actionId)
            // A retry passes the same song back to the fragment.
            val onClickListener = View.OnClickListener { fragment.retryLoad(song) }
            view.showSnackbar("com.androidstore.sound.CUSTOM", text, duration = Snackbar.LENGTH_LONG,
                actionText = actionText, action = onClickListener)
        }
    }
}
