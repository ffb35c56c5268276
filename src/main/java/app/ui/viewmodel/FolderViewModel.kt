/*
 * Loads folders from FolderRepository on Dispatchers.IO into a LiveData for the UI. It also holds
 * the songs LiveData that FolderSongsLoader keeps refreshing.
 */
package app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dao.FolderRepository
import app.di.base.ScopedViewModel
import app.model.Folder
import app.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderViewModel(val repository: FolderRepository) : ScopedViewModel(Dispatchers.Main) {

    private val folders = MutableLiveData<List<Folder>>()
    /**
     * Public and mutable because FolderSongsLoader writes to it directly.
     */
    val songs = MutableLiveData<List<Song>>()

    fun getFolders(): LiveData<List<Folder>> {
        launch {
            folders.value = withContext(Dispatchers.IO) {
                repository.getFolders()
            }
        }

        return folders
    }
}
