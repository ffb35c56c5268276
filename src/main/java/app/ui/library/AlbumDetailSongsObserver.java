/*
 * Observer for an album's song list that pushes each emission into the album detail fragment's
 * song adapter. It then recomputes a total duration from the adapter's songs and writes it to the
 * menu binding. An empty emission removes that album's id from favorites and leaves the screen. A
 * null binding ends the call by throwing.
 */
package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;

import app.databinding.AbstractMenuBinding;
import app.model.Song;
import app.ui.adapter.SongAdapter;
import app.ui.viewmodel.FavoriteViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDetailSongsObserver<T> implements Observer<List<Song>> {
    public final AlbumDetailFragment owner;
    public final long albumId;

    public AlbumDetailSongsObserver(AlbumDetailFragment albumDetailFragment, long albumId) {
        this.owner = albumDetailFragment;
        this.albumId = albumId;
    }

    @Override
    public void onChanged(List<Song> list) {
        // The adapter comes from a static accessor on the fragment, and the list goes in before
        // the total is computed.
        SongAdapter songAdapter = AlbumDetailFragment.songAdapter(this.owner);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        songAdapter.submitList(list);
        AlbumDetailFragment albumDetailFragment = this.owner;
        AbstractMenuBinding binding = albumDetailFragment.binding;
        if (binding != null) {
            List<Song> songs = AlbumDetailFragment.songAdapter(albumDetailFragment).songs;
            Intrinsics.checkNotNullParameter(songs, "songList");
            long hours = 0L;
            long minutes = 0L;
            long seconds = 0L;
            // Sums each song's duration split into seconds, minutes and hours.
            for (Song song : songs) {
                int duration = song.duration;
                seconds += (long) (duration / 1000 % 60);
                minutes += (long) (duration / 60000 % 60);
                hours += (long) (duration / 3600000 % 24);
            }
            // The parts recombine in milliseconds, for example 185000 ms gives 5 s, 3 min, 0 h, so
            // 5000 + 180000 = 185000.
            binding.setSelectedPosition((int) (seconds * 1000 + (minutes * 60000 + hours * 3600000)));
            // An empty list is treated as the album having no songs left: the favorite is dropped
            // and the back press closes this screen.
            if (list.isEmpty()) {
                FavoriteViewModel favoriteViewModel = AlbumDetailFragment.favoriteViewModel(this.owner);
                favoriteViewModel.repository.removeFavorites(new long[]{this.albumId});
                this.owner.requireActivity().onBackPressed();
                return;
            }
            return;
        }
        // This is reached only when binding is still null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
