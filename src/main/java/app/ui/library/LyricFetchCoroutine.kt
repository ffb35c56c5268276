/*
 * Runs as a coroutine body started for a DetailFragment: the lyrics are read on the IO dispatcher
 * and the text goes to that fragment's view model. The scope and the completion it is given go
 * unused.
 */
package app.ui.library

import app.bootstrap.util.lyrics.LyricsReader
import app.model.SongInfo
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Reads the lyrics of [songInfo] off the main thread into the view model's message, which the
 * lyrics screen shows; a song without lyrics shows an empty text.
 */
class LyricFetchCoroutine(
    private val fragment: DetailFragment,
    private val songInfo: SongInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Taken before leaving the caller's thread; requireContext throws if the fragment is no
        // longer attached.
        val context = fragment.requireContext()
        val lyrics = withContext(Dispatchers.IO) {
            LyricsReader.read(context, AppUtils.getSongUri(songInfo.id), true)
        }
        // withContext has resumed on the caller's dispatcher, so the message is set there and not
        // on the IO thread.
        fragment.viewModel.message.value = lyrics
    }
}
