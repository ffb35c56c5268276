package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArtistAlbumsCoroutine(private val viewModel:ArtistViewModel, private val artistId:Long) {

    suspend operator fun invoke(){
        val albums = withContext(Dispatchers.IO){
            viewModel.repository.getAlbumsOfArtist(artistId)
        }

        // Must be invoked from a main-thread coroutine, since a LiveData value cannot be set
        // elsewhere.
        viewModel.albums.value = albums
    }
}
