/*
 * View model that holds the home search state as LiveData and is built with song, album and artist
 * sources. The state starts empty and is seeded with a default SearchData on the first getState
 * call.
 */
package app.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.Dispatchers;

import app.di.base.ScopedViewModel;
import app.dao.AlbumRepository;
import app.dao.ArtistRepository;
import app.dao.TrackSource;
import app.model.SearchData;

public final class HomeViewModel extends ScopedViewModel {
    public final AlbumRepository albumRepository;
    public final ArtistRepository artistsRepository;
    public final SearchData initialState;
    public final MutableLiveData<SearchData> state;
    public final TrackSource songRepository;

    public final LiveData<SearchData> getState() {
        // The first call seeds state with SearchData(null, null, null, 7). Later calls keep
        // whatever state.getValue() already returns.
        if (this.state.getValue() == null) {
            // postValue applies the value later on the main thread, so getValue stays null until
            // then; two getState calls made before that both post a fresh seed.
            this.state.postValue(new SearchData(null, null, null, 7));
        }
        return this.state;
    }

    public HomeViewModel(TrackSource trackSource, AlbumRepository albumRepository, ArtistRepository artistRepository) {
        super(Dispatchers.getMain());
        this.songRepository = trackSource;
        this.albumRepository = albumRepository;
        this.artistsRepository = artistRepository;
        this.state = new MutableLiveData<>();
        // Built with the same arguments as the seed posted in getState, but as a separate object.
        this.initialState = new SearchData(null, null, null, 7);
    }
}
