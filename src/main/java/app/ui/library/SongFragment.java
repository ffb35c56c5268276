/*
 * Shows the songs of one favourite group. The arguments give the group id, which is stored in the
 * inherited favoriteGroupId, and the title. FavoriteViewModel's songListFavorite LiveData for that
 * id reaches FavoriteSongsObserver for the view's lifetime, and taps go to SongMenuFragment's
 * playOrHandleAction.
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
import app.ui.viewmodel.FavoriteViewModel;
import eu.priberen.qmusics.R;

/**
 * A favourite group's songs ("favorite_key" holds its id, "favorite_name" its title); the screen
 * closes once the group holds none.
 */
public final class SongFragment extends SongMenuFragment<Song> {
    public SongAdapter songAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares fragment_song_list with SongListFragment; both find title and back in it.
        return inflater.inflate(R.layout.fragment_song_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws when the fragment has no arguments; a missing favorite_key reads
        // as 0.
        Bundle arguments = requireArguments();
        // A song deleted here also leaves this group (DeleteItemAction).
        favoriteGroupId = arguments.getLong("favorite_key");
        ((TextView) view.findViewById(R.id.title)).setText(arguments.getString("favorite_name"));
        // Back goes through the activity's back handling, the same as the system back key.
        view.findViewById(R.id.back).setOnClickListener(back -> requireActivity().onBackPressed());

        // showSongList comes from SongMenuFragment; the adapter is kept so onItemClick can read
        // its songs.
        songAdapter = showSongList(view);

        // Every list reaches the observer, so a group found empty closes at once.
        koinViewModel(FavoriteViewModel.class).songListFavorite(favoriteGroupId)
                .observe(getViewLifecycleOwner(), new FavoriteSongsObserver<>(this));
    }

    @Override
    public void onItemClick(View view, int position, Song song) {
        // The group's name is read from the arguments again on each tap and passed with the
        // adapter's current songs.
        playOrHandleAction(view, song, songAdapter.songs, requireArguments().getString("favorite_name"));
    }
}
