package app.ui.viewmodel

import kotlinx.coroutines.withContext
import t.a.j0

private class SearchArtistsLoader(private val searchViewModel: HomeViewModel, private val query: String) {

    suspend fun load() {
        val artists = withContext(j0.b_3) {
            searchViewModel.artistsRepository.search(query, 10).toList()
        }
        searchViewModel.state.k(
            searchViewModel.initialState.apply {
                artistList = artists
            }
        )
    }
}

/** Searches artists by text and publishes them into the view model's state. */
suspend fun HomeViewModel.searchArtists(query: String) = SearchArtistsLoader(this, query).load()
