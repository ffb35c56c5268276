/*
 * Searches songs for the query on the IO dispatcher, then publishes the list through the view
 * model's state from the caller's context.
 */
package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class SearchSongsLoader(private val searchViewModel: HomeViewModel, private val query: String) {

    suspend fun load() {
        val songs = withContext(Dispatchers.IO) {
            searchViewModel.songRepository.searchTracks(query, 10).toList()
        }
        // apply sets songList on the object initialState returns and publishes that same object.
        searchViewModel.state.value =
            searchViewModel.initialState.apply {
                songList = songs
            }
    }
}

/** Searches songs by text and publishes them into the view model's state. */
suspend fun HomeViewModel.searchSongs(query: String) = SearchSongsLoader(this, query).load()
