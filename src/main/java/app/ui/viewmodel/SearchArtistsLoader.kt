package app.ui.viewmodel

import kotlinx.coroutines.withContext
import t.a.j0

private class SearchArtistsLoader(private val searchViewModel: SearchViewModel, private val query: String) {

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
