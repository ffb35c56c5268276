/*
 * Searches albums for the query on the IO dispatcher, then publishes the list through the view
 * model's state from the caller's context.
 */
package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class SearchAlbumsLoader(private val searchViewModel: HomeViewModel, private val query: String) {

    suspend fun load() {
        val albums = withContext(Dispatchers.IO) {
            searchViewModel.albumRepository.search(query, 10).toList()
        }
        // apply sets albumList on the object initialState returns and publishes that same object.
        searchViewModel.state.value =
            searchViewModel.initialState.apply {
                albumList = albums
            }
    }
}

/** Searches albums by text and publishes them into the view model's state. */
suspend fun HomeViewModel.searchAlbums(query: String) = SearchAlbumsLoader(this, query).load()
