/*
 * Loads all albums, or the songs of one album, from AlbumRepository on the IO dispatcher and
 * publishes them through LiveData. Each method launches a coroutine and returns its LiveData at
 * once, so observers get the list only when loading ends.
 */
package app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dao.AlbumRepository
import app.di.base.ScopedViewModel
import app.model.Album
import app.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
* ViewModel class for albums.
* Holds the album list and the songs of an opened album.
* */
class AlbumViewModel(private val repository: AlbumRepository) :  ScopedViewModel(Dispatchers.Main) {

    val albums = MutableLiveData<List<Album>>()
    val songs = MutableLiveData<List<Song>>()

    fun update(): LiveData<List<Album>> {
        launch {
            val albumList = withContext(Dispatchers.IO) {
                repository.getAlbums()
            }

            // This runs on the main dispatcher given to ScopedViewModel, so value can be set
            // directly.
            albums.value = albumList
        }
        return albums
    }

    fun getSongsByAlbum(id: Long): LiveData<List<Song>>{
        launch {
            val songsOfAlbum = withContext(Dispatchers.IO){
                repository.getSongsOfAlbum(id)
            }
            songs.value = songsOfAlbum
        }
        return songs
    }
}
