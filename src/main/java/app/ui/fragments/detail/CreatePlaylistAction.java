package app.ui.fragments.detail;

import java.util.List;

import com.google.android.material.snackbar.Snackbar;

import app.alertdialog.item.AlertItem;
import app.dao.PlaylistRepository;
import app.model.Song;
import app.ui.util.ViewUtilsKt;
import app.ui.viewmodel.PlaylistViewModel;
import eu.priberen.qmusics.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The new-playlist dialog's confirm: makes a playlist of the typed name holding songs. A name
 * already taken is refused with a retry that opens the dialog again with the typed text.
 */
public final class CreatePlaylistAction extends Lambda<Unit> implements Function1<AlertItem, Unit> {
    public final SongMenuFragment fragment;
    public final List<Song> songs;

    public CreatePlaylistAction(SongMenuFragment fragment, List<Song> songs) {
        super(1);
        this.fragment = fragment;
        this.songs = songs;
    }

    @Override
    public Unit invoke(AlertItem item) {
        PlaylistViewModel viewModel = fragment.getPlaylistViewModel();
        PlaylistRepository repository = viewModel.repository;
        String name = item.text;
        if (repository.hasPlaylist(name)) {
            ViewUtilsKt.showSnackbar(fragment.requireView(), "com.androidstore.sound.ERROR",
                    fragment.getString(R.string.playlist_exists, name), Snackbar.LENGTH_SHORT, R.drawable.ic_alert,
                    fragment.getString(R.string.retry), new ItemActionClickListener(this, item));
            return Unit.INSTANCE;
        }
        repository.createPlaylist(name, songs);
        // A playlists screen shows the new one.
        viewModel.playLists();
        ViewUtilsKt.showSnackbar(fragment.requireView(), "com.androidstore.sound.SUCCESS",
                fragment.getString(R.string.playlist_created, name), Snackbar.LENGTH_SHORT, R.drawable.ic_alert, null, null);
        return Unit.INSTANCE;
    }
}
