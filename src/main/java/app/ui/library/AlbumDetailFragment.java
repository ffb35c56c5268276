/*
 * Builds one album's screen from an id in the arguments: the layout is inflated into binding, the
 * song list comes from the inherited song-menu setup, and two album view-model streams fill it.
 * The songs stream goes to an observer given this fragment and the id. The albums stream is
 * searched for the entry with that id to set the header item. The public static helpers let the
 * separate listener and observer classes reach the adapter, the favourites view model and back
 * navigation.
 */
package app.ui.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.databinding.AbstractMenuBinding;
import app.model.Album;
import app.model.Song;
import app.ui.adapter.SongAdapter;
import app.ui.fragments.detail.SongMenuFragment;
import app.ui.viewmodel.AlbumViewModel;
import app.ui.viewmodel.FavoriteViewModel;
import eu.priberen.qmusics.R;
import ui.util.BindingAdapters;

/**
 * An album's page ("album_key" holds its id): the header with its total duration, then its songs.
 * An album found without songs leaves the favourites and closes (AlbumDetailSongsObserver).
 */
public final class AlbumDetailFragment extends SongMenuFragment<Song> {
    public AbstractMenuBinding binding;
    public SongAdapter songAdapter;

    /**
     * Read by outside classes, and null until onViewCreated assigns it.
     */
    public static final SongAdapter songAdapter(AlbumDetailFragment fragment) {
        return fragment.songAdapter;
    }

    public static final FavoriteViewModel favoriteViewModel(AlbumDetailFragment fragment) {
        // Casts whatever songListViewModel holds, so this throws ClassCastException if that is not
        // a FavoriteViewModel.
        return (FavoriteViewModel) fragment.songListViewModel.getValue();
    }

    public static final void navigateBack(AlbumDetailFragment fragment) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingAdapters.inflate(inflater, R.layout.fragment_album_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getLong gives 0 when the key is missing, and that 0 is then used as the album id.
        long albumId = requireArguments().getLong("album_key");
        LifecycleOwner owner = getViewLifecycleOwner();
        binding.backButton.setOnClickListener(new BackClickListener(this));

        // onItemClick reads this, and it is set before either stream is observed.
        songAdapter = showSongList(view);

        AlbumViewModel albumViewModel = koinViewModel(AlbumViewModel.class);
        // Every list reaches the observer, so an album found empty closes at once.
        albumViewModel.getSongsByAlbum(albumId).observe(owner, new AlbumDetailSongsObserver<>(this, albumId));
        // The header shows the album as the albums list has it.
        albumViewModel.update().observe(owner, albums -> {
            for (Album album : albums) {
                // Every album with a matching id is bound, so with duplicate ids the last one
                // wins; with no match the header keeps whatever item it had.
                if (album.id == albumId) {
                    binding.setItem(album);
                }
            }
        });
        binding.setViewModel(getPlayerViewModel());
        // With a lifecycle owner set, LiveData bound in the layout updates only while this view is
        // alive.
        binding.setLifecycleOwner(owner);
    }

    @Override
    public void onItemClick(View view, int position, Song song) {
        playOrHandleAction(view, song, songAdapter.songs, song.album);
    }
}
