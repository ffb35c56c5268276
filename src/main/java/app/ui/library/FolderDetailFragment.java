/*
 * Shows the songs of one folder, using ids and a title from the arguments. The folder view model's
 * songs stream feeds FolderDetailSongsObserver. A coroutine tied to this fragment runs
 * FolderSongsLoader with the same view model and ids. The back view reaches navigateBack through
 * FolderBackClickListener.
 */
package app.ui.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.Song;
import app.ui.adapter.SongAdapter;
import app.ui.fragments.detail.CoroutineFragment;
import app.ui.fragments.detail.SongMenuFragment;
import app.ui.viewmodel.FolderSongsLoader;
import app.ui.viewmodel.FolderViewModel;
import eu.priberen.qmusics.R;
import kotlin.coroutines.Continuation;

/**
 * A folder's songs ("folder_key" holds their ids, "folder_name" the title), kept up to date while
 * the screen shows; a song plays with the folder as its queue.
 */
public final class FolderDetailFragment extends SongMenuFragment<Song> {
    public SongAdapter songAdapter;

    public static final void navigateBack(FolderDetailFragment fragment) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_song_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        // getLongArray returns null when the key is absent, and that value goes to the loader as
        // it is.
        long[] songIds = arguments.getLongArray("folder_key");
        ((TextView) view.findViewById(R.id.title)).setText(arguments.getString("folder_name"));
        view.findViewById(R.id.back).setOnClickListener(new FolderBackClickListener(this));

        // onItemClick reads this, and it is set before the stream is observed or loading starts.
        songAdapter = showSongList(view);

        FolderViewModel viewModel = koinViewModel(FolderViewModel.class);
        viewModel.getSongs().observe(getViewLifecycleOwner(), new FolderDetailSongsObserver<>(this));
        // The loader reloads the folder every second until this screen's view goes.
        CoroutineFragment.launch(this, null, null, (scope, continuation) ->
                new FolderSongsLoader(viewModel, songIds).load((Continuation) continuation), 3, null);
    }

    @Override
    public void onItemClick(View view, int position, Song song) {
        // The folder name is read again from the arguments and passed along with the adapter's
        // current songs.
        playOrHandleAction(view, song, songAdapter.songs, requireArguments().getString("folder_name"));
    }
}
