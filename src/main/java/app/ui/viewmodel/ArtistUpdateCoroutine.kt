package app.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The block ArtistsViewModel launches from Java, where it is a Function2 (receiver and
 * continuation) like a compiled suspend lambda; the continuation passed to the constructor is unused.
 */
class ArtistUpdateCoroutine(private val viewModel: ArtistsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val artists = withContext(Dispatchers.IO){
            viewModel.repository.getArtists()
        }
        // The caller must run this on the main thread to set the LiveData value.
        // The same list is not set again: the artists tab's binding loads on each change.
        if (artists != viewModel.artists.value) viewModel.artists.value = artists
    }
}
