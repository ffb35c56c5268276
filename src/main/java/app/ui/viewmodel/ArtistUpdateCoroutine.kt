package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArtistUpdateCoroutine(private val viewModel: ArtistViewModel) {

    suspend operator fun invoke(){
        val artists = withContext(Dispatchers.IO){
            viewModel.repository.getArtists()
        }
        // The caller must run this on the main thread to set the LiveData value.
        viewModel.artists.value = artists
    }
}
