/*
 * Searches artists for the query on the IO dispatcher, then publishes the list through the view
 * model's state from the caller's context.
 */
package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class SearchArtistsLoader(private val searchViewModel: HomeViewModel, private val query: String) {

    suspend fun load() {
        val artists = withContext(Dispatchers.IO) {
            searchViewModel.artistsRepository.search(query, 10).toList()
        }
        // apply sets artistList on the object initialState returns and publishes that same object.
        searchViewModel.state.value =
            searchViewModel.initialState.apply {
                artistList = artists
            }
    }
}

/** Searches artists by text and publishes them into the view model's state. */
suspend fun HomeViewModel.searchArtists(query: String) = SearchArtistsLoader(this, query).load()
