package app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.dao.TrackSource
import app.model.Song
import app.di.base.ScopedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SongViewModel(
    @JvmField val songsRepository: TrackSource
) : ScopedViewModel(Dispatchers.Main) {

    val songs = MutableLiveData<List<Song>>().apply {
        postValue(ArrayList())
    }
    val filteredSongs = MutableLiveData<List<Song>>().apply {
        postValue(ArrayList())
    }

    /**
     * Runs on the caller's thread, unlike updateSongs, which loads on IO.
     */
    fun getSongById(id: Long): Song? {
        return songsRepository.getTrack(id)
    }

    fun updateSongs(){
        val start = System.currentTimeMillis()

        this.launch {
            val loaded = withContext(Dispatchers.IO) {
                songsRepository.getSortedTracks()
            }
            // An empty result keeps the previous list rather than clearing it; the same list is
            // not set again, so the songs list's binding, which loads on each change, comes to rest.
            if (loaded.isNotEmpty() && loaded != songs.value){
                songs.value = loaded
            }
        }
    }

    /** Loads the songs again, e.g. after one was deleted. */
    fun refresh() = updateSongs()

    fun setFilteredSongs(songs: List<Song>) {
        filteredSongs.value = songs
    }
}
