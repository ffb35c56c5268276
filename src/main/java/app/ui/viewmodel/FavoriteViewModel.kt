/*
 * Connects MediaLibrary favorites to the UI. Add, remove and lookup calls run the repository on
 * the caller's thread. The list getters return a LiveData at once and fill it after a query on
 * Dispatchers.IO.
 */
package app.ui.viewmodel

import android.database.sqlite.SQLiteException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dao.MediaLibrary
import app.di.base.ScopedViewModel
import app.model.Favorite
import app.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteViewModel(@JvmField val repository: MediaLibrary) : ScopedViewModel(Dispatchers.Main) {

    private val favorites = MutableLiveData<List<Favorite>>()
    private val songs = MutableLiveData<List<Song>>()

    fun addFavorite(favorite: Favorite): Int {
        return repository.addFavorite(favorite)
    }

    /**
     * Zero ids passes an empty array to removeFavorites.
     */
    fun removeFavorites(vararg ids: Long): Int {
        return repository.removeFavorites(ids)
    }

    fun isFavorite(id: Long): Boolean {
        return repository.hasFavorite(id)
    }

    fun getFavorites(): LiveData<List<Favorite>> {
        // Each call starts a new load but returns the same LiveData, which starts empty.
        // SQLiteException or IllegalStateException gives an empty list, so observers see no
        // favorites and the coroutine does not fail.
        launch {
            //子线程完成任务postValue主线程setValue主动提交通知
            favorites.value = withContext(Dispatchers.IO) {
                try {
                    repository.getFavorites()
                } catch (e: SQLiteException) {
                    emptyList<Favorite>()
                } catch (e: IllegalStateException) {
                    emptyList<Favorite>()
                }
            }
        }
        return favorites
    }

    /**
     * Every favoriteId shares one songs LiveData, so when loads overlap, the one that finishes
     * last sets the value.
     */
    fun songListFavorite(favoriteId: Long): LiveData<List<Song>> {
        launch {
            songs.value = withContext(Dispatchers.IO) {
                repository.getSongs(favoriteId)
            }
        }
        return songs
    }
}
