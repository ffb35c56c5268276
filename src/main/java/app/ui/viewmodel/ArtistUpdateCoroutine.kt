package app.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The block ArtistsViewModel launches from Java: as a0.o.b.p it is started like a compiled
 * suspend lambda (receiver and continuation); the continuation passed to the constructor is unused.
 */
class ArtistUpdateCoroutine(private val viewModel: ArtistsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit, a0.o.b.p<CoroutineScope, Continuation<Unit>, Any?> {

    override suspend fun invoke(scope: CoroutineScope) {
        val artists = withContext(Dispatchers.IO){
            viewModel.repository.getArtists()
        }
        // The caller must run this on the main thread to set the LiveData value.
        // The same list is not set again: the artists tab's binding loads on each change.
        if (artists != viewModel.artists.value) viewModel.artists.value = artists
    }

    override fun e(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (this as suspend CoroutineScope.() -> Unit).startCoroutineUninterceptedOrReturn(p1, p2)
}
