/*
 * Loads playlists, and the tracks of one playlist, from the repository on the IO dispatcher and
 * publishes them through LiveData on the main dispatcher. Each getter starts a coroutine and
 * returns its LiveData at once, so the value arrives later.
 */
package app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dao.PlaylistRepository
import app.di.base.ScopedViewModel
import app.model.Playlist
import app.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistViewModel(@JvmField val repository: PlaylistRepository) : ScopedViewModel(Dispatchers.Main) {

    val playlists = MutableLiveData<List<Playlist>>()
    private val songs = MutableLiveData<List<Song>>()
    /**
     * All calls share one songs LiveData, so whichever id's load finishes last sets the tracks
     * every observer sees.
     */
    fun getSongs(id: Long): LiveData<List<Song>> {
        launch { songs.value = (withContext(Dispatchers.IO) {
            repository.getPlaylistTracks(id)
        }) }
        return songs
    }

    fun playLists(): LiveData<List<Playlist>> {
        // The same list is not set again: the playlists tab's binding loads on each change.
        launch { (withContext(Dispatchers.IO) {
            repository.playlists
        }).let { if (it != playlists.value) playlists.value = it } }
        return playlists
    }
}
