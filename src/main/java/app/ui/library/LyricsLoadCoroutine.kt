package app.ui.library

import app.bootstrap.util.lyrics.LyricsReader
import app.model.Song
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditLyricsFragment.loadLyrics(track: Song) {
    // Lyrics are read off the main thread, then shown in the editor.
    val lyrics = withContext(Dispatchers.IO) {
        // A null read becomes an empty editor instead of an error.
        LyricsReader.read(requireContext(), AppUtils.getSongUri(track.id), true) ?: ""
    }
    // Views may only change on the UI thread, whichever dispatcher this resumes on.
    requireActivity().runOnUiThread { binding.lyricsTextArea.setText(lyrics) }
}
