/*
 * Loads one artist's albums on the IO dispatcher, then sets the view model's albums LiveData, so
 * it must run in a main-thread scope.
 */
package app.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArtistAlbumsCoroutine(private val viewModel:ArtistsViewModel, private val artistId:Long) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        val albums = withContext(Dispatchers.IO){
            viewModel.repository.getAlbumsOfArtist(artistId)
        }

        viewModel.albums.value = albums
    }
}
