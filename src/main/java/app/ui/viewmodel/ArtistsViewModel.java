/*
 * View model that loads artists on demand. Each getArtists call launches a new
 * ArtistUpdateCoroutine through ScopedViewModel and returns the artists LiveData at once, so
 * observers see results only after something is posted to it.
 */
package app.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

import app.di.base.ScopedViewModel;
import app.dao.ArtistRepository;
import app.model.Album;
import app.model.Artist;

public final class ArtistsViewModel extends ScopedViewModel {
    public final MutableLiveData<List<Album>> albums;
    public final MutableLiveData<List<Artist>> artists;
    public final ArtistRepository repository;

    // Starts loading the artists and returns the list they are posted to
    public final LiveData<List<Artist>> getArtists() {
        ScopedViewModel.launch(this, null, null, new ArtistUpdateCoroutine(this, null), 3, null);
        return this.artists;
    }

    public ArtistsViewModel(ArtistRepository artistRepository) {
        // The main dispatcher is handed to ScopedViewModel for its coroutines.
        super(Dispatchers.getMain());
        this.repository = artistRepository;
        this.artists = new MutableLiveData<>();
        this.albums = new MutableLiveData<>();
    }
}
