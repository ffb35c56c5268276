/*
 * Shows the songs of one playlist, whose id comes from the arguments and whose name is looked up
 * once for the title. The playlist's song LiveData is filtered and observed for the view's
 * lifetime, and taps go to SongMenuFragment's playOrHandleAction with the adapter's songs.
 */
package app.ui.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.Song;
import app.ui.adapter.SongAdapter;
import app.ui.fragments.detail.SongMenuFragment;
import app.ui.viewmodel.PlaylistViewModel;
import eu.priberen.qmusics.R;
import ui.util.BindingAdapters;

/**
 * A playlist's songs ("play_list_detail" holds its id) under its name; a song plays with the
 * playlist as its queue.
 */
public final class SongListFragment extends SongMenuFragment<Song> {
    public SongAdapter songAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_song_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A missing play_list_detail reads as 0.
        long playlistId = requireArguments().getLong("play_list_detail");
        PlaylistViewModel viewModel = getPlaylistViewModel();
        ((TextView) view.findViewById(R.id.title)).setText(viewModel.repository.getPlaylist(playlistId).name);
        view.findViewById(R.id.back).setOnClickListener(back -> requireActivity().onBackPressed());

        // showSongList comes from SongMenuFragment; the adapter is kept so onItemClick can read
        // its songs.
        songAdapter = showSongList(view);

        SongListNotEmptyPredicate changed = new SongListNotEmptyPredicate(this);
        // Each song list from getSongs passes BindingAdapters.filterNotNull with
        // SongListNotEmptyPredicate before SongListUpdateObserver sees it, tied to the view's
        // lifecycle.
        BindingAdapters.filterNotNull(viewModel.getSongs(playlistId), changed)
                .observe(getViewLifecycleOwner(), new SongListUpdateObserver<>(this));
    }

    @Override
    public void onItemClick(View view, int position, Song song) {
        // The title is read back from the TextView, so the queue gets the name shown on screen.
        playOrHandleAction(view, song, songAdapter.songs, ((TextView) requireView().findViewById(R.id.title)).getText().toString());
    }
}
