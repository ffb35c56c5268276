package app.ui.fragments.detail;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import app.alertdialog.AlertDialogBuilder;
import app.alertdialog.action.SortOrder;
import app.alertdialog.item.AlertItem;
import app.alertdialog.stylers.AlertItemStyle;
import app.alertdialog.stylers.InputStyle;
import app.alertdialog.type.DialogType;
import app.listener.ItemClickListener;
import app.model.MenuAction;
import app.model.Playlist;
import app.model.Song;
import app.model.SongInfo;
import app.settings.SettingsStore;
import app.ui.adapter.SongAdapter;
import app.ui.adapter.SongDetailDialogAdapter;
import app.ui.util.ViewUtilsKt;
import app.ui.viewmodel.FavoriteViewModel;
import app.ui.viewmodel.PlayerViewModel;
import app.ui.viewmodel.PlaylistViewModel;
import app.ui.viewmodel.SongDetailViewModel;
import app.ui.viewmodel.SongViewModel;
import app.util.AppUtils;
import app.util.AppUtilsKt;
import eu.priberen.qmusics.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import ui.util.BindingAdapters;

/**
 * Base of the screens that list songs (also known as BaseFragment): the view models they share,
 * a song's options dialog, adding songs to a playlist or a new one, deleting a song, and the
 * bottom sheets and messages these show.
 */
public class SongMenuFragment<T> extends CoroutineFragment implements ItemClickListener<T> {
    // Ids of the song options (MenuAction.id); 0 is no option chosen.
    public static final long OPTION_ADD_TO_PLAYLIST = 1L;
    public static final long OPTION_DELETE = 2L;
    private static final int REQUEST_WRITE = 7445;

    public final Lazy playerViewModelDelegate = LazyKt.lazy(() -> koinGet(PlayerViewModel.class));
    public final Lazy songDetailViewModelDelegate = LazyKt.lazy(() -> koinViewModel(SongDetailViewModel.class));
    public final Lazy preferencesDelegate = LazyKt.lazy(() -> koinGet(SettingsStore.class));
    public final Lazy queueViewModel = LazyKt.lazy(() -> koinViewModel(SongViewModel.class));
    public final Lazy songListViewModel = LazyKt.lazy(() -> koinViewModel(FavoriteViewModel.class));
    public final Lazy playlistViewModelDelegate = LazyKt.lazy(() -> koinViewModel(PlaylistViewModel.class));
    /** The favourite group the listed songs belong to (0 outside one); a deleted song leaves it. */
    public long favoriteGroupId;
    public AlertDialogBuilder dialog;
    /** Runs once the write permission is there (requestWritePermission). */
    public Function0<Unit> callback;

    protected final <V> V koinGet(Class<V> type) {
        return ComponentCallbackExtKt.getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    protected final <V extends ViewModel> V koinViewModel(Class<V> type) {
        return (V) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(type), null, null);
    }

    public final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) playerViewModelDelegate.getValue();
    }

    public final SongDetailViewModel getSongDetailViewModel() {
        return (SongDetailViewModel) songDetailViewModelDelegate.getValue();
    }

    public final SongDetailViewModel getViewModel() {
        return getSongDetailViewModel();
    }

    public final SettingsStore getPreferences() {
        return (SettingsStore) preferencesDelegate.getValue();
    }

    /** The playlists the song actions add to and create; a screen listing them gives its own. */
    public PlaylistViewModel getPlaylistViewModel() {
        return (PlaylistViewModel) playlistViewModelDelegate.getValue();
    }

    /** A song row's menu button opens the song's options. */
    @Override
    public void onMenuClick(View view, int position, T item, List<T> items) {
        if (item instanceof Song) {
            handleSongAction((Song) item);
        }
    }

    /** Deletes the song once the write permission is there; DeleteItemAction reports the outcome. */
    public static final void deleteSong(SongMenuFragment fragment, long songId) {
        fragment.callback = new DeleteItemAction(fragment, songId);
        fragment.requestWritePermission(songId);
    }

    /**
     * Runs callback at once when the app may write the song's file, else after the user grants
     * the permission.
     */
    public final void requestWritePermission(long songId) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            callback.invoke();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_WRITE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && callback != null) {
            callback.invoke();
        }
    }

    /**
     * A song's options. Without a chosen option (a row's menu button) the options dialog opens;
     * the dialog sets the chosen one on the song and reports the click back here, which runs it.
     */
    public final void handleSongAction(Song song) {
        MenuAction option = song.option;
        song.option = null;
        if (option == null || option.id == 0L) {
            SongDetailDialogAdapter adapter = new SongDetailDialogAdapter(song);
            adapter.options.add(new MenuAction(OPTION_ADD_TO_PLAYLIST, R.string.add_to_playlist, 0, false));
            adapter.options.add(new MenuAction(OPTION_DELETE, R.string.delete, 0, false));
            adapter.itemClickListener = (ItemClickListener) this;
            dialog = new AlertDialogBuilder(song.title, song.artist, dialogStyle(), DialogType.BOTTOM_SHEET, "",
                    (RecyclerView.Adapter) adapter);
            dialog.show((AppCompatActivity) requireActivity());
            return;
        }
        // The options dialog closes once an option is chosen.
        if (dialog != null && dialog.getCurrentFragment() != null) {
            dialog.getCurrentFragment().dismiss();
        }
        if (option.id == OPTION_ADD_TO_PLAYLIST) {
            showPlaylistPicker(getPlaylistViewModel().repository.getPlaylists(), song);
        } else if (option.id == OPTION_DELETE) {
            deleteSong(this, song.id);
        }
    }

    /** The playing song offered to the playlist picker, as its options' "Add to playlist" does. */
    public static final void addCurrentSongToPlaylist(SongMenuFragment fragment) {
        Song song = fragment.getCurrentSong();
        if (song != null) {
            fragment.showPlaylistPicker(fragment.getPlaylistViewModel().repository.getPlaylists(), song);
        }
    }

    /** The song playing now, or null while none is loaded. */
    public final Song getCurrentSong() {
        SongInfo songInfo = getSongDetailViewModel().getSongInfoLive().getValue();
        return songInfo == null ? null : ((SongViewModel) queueViewModel.getValue()).getSongById(songInfo.id);
    }

    /** A detail screen's songs in the layout's list, their rows' clicks coming to this fragment. */
    @SuppressWarnings("unchecked")
    protected final SongAdapter showSongList(View view) {
        SongAdapter adapter = new SongAdapter(this);
        adapter.setClickListener((ItemClickListener<Song>) this);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return adapter;
    }

    /**
     * A detail screen's song row tapped: its options (the options dialog reports the chosen option
     * as a click on the row), else the song plays with the screen's songs as the queue, named
     * queueTitle.
     */
    protected final void playOrHandleAction(View view, Song song, List<Song> songs, String queueTitle) {
        if (view.getId() == R.id.option_container) {
            handleSongAction(song);
            return;
        }
        getPlayerViewModel().playSong(song.toMediaItem(), AppUtils.createBundle(AppUtilsKt.toQueue(songs), queueTitle));
    }

    /** Each playlist adds the song to itself; the last item makes a new playlist with it. */
    public final void showPlaylistPicker(List<Playlist> playlists, Song song) {
        List<Song> songs = new ArrayList<>();
        songs.add(song);
        List<AlertItem> items = new ArrayList<>();
        for (Playlist playlist : playlists) {
            items.add(new AlertItem(playlist.name, false, SortOrder.DEFAULT, 0, null, null, item -> {
                getPlaylistViewModel().repository.addTracks(playlist.id, songs);
                showResultMessage(getView(), 1, R.string.playlist_song_added);
                return Unit.INSTANCE;
            }));
        }
        items.add(new AlertItem(getString(R.string.new_playlist), false, SortOrder.DEFAULT, 0, null, null,
                item -> {
                    showCreatePlaylistDialog(songs, null);
                    return Unit.INSTANCE;
                }));
        dialog = showBottomSheet(getString(R.string.add_to_playlist), song.title, items);
        dialog.show((AppCompatActivity) requireActivity());
    }

    /** Asks for the new playlist's name (text fills the field); CreatePlaylistAction makes it. */
    public final void showCreatePlaylistDialog(List<Song> songs, String text) {
        AlertItemStyle colors = dialogStyle();
        InputStyle style = new InputStyle(colors.backgroundColor, colors.textColor, colors.cornerRadius,
                colors.defaultColor, colors.highlightColor, colors.defaultColor, text == null ? "" : text);
        dialog = new AlertDialogBuilder(getString(R.string.new_playlist), "", style, DialogType.INPUT,
                getString(R.string.playlist_name), null);
        dialog.addItem(new AlertItem(getString(R.string.cancel), false, SortOrder.DEFAULT, 0, null, null,
                item -> Unit.INSTANCE));
        dialog.addItem(new AlertItem(getString(R.string.ok), false, SortOrder.DEFAULT, 0, null, null,
                new CreatePlaylistAction(this, songs)));
        dialog.show((AppCompatActivity) requireActivity());
    }

    /** A sheet of items, each a button; the caller shows it (dialog.show). */
    public final AlertDialogBuilder showBottomSheet(String title, String message, List<AlertItem> items) {
        AlertDialogBuilder builder = new AlertDialogBuilder(title, message, dialogStyle(), DialogType.ALERT, "", null);
        for (AlertItem item : items) {
            builder.addItem(item);
        }
        return builder;
    }

    /** The dialogs' colours from the theme. */
    public final AlertItemStyle dialogStyle() {
        Context context = requireContext();
        int text = BindingAdapters.resolveThemeColor(context, R.attr.titleTextColor);
        int accent = BindingAdapters.resolveThemeColor(context, R.attr.colorAccent);
        return new AlertItemStyle(BindingAdapters.resolveThemeColor(context, android.R.attr.colorBackground), text,
                66f, text, accent, accent);
    }

    /** A snackbar with the message, or an error one when result is -1 (the repositories' failure). */
    public final void showResultMessage(View view, int result, int messageId) {
        if (result != -1) {
            ViewUtilsKt.showSnackbar(view, "com.androidstore.sound.SUCCESS", getString(messageId), Snackbar.LENGTH_SHORT, R.drawable.ic_alert, null, null);
        } else {
            ViewUtilsKt.showSnackbar(view, "com.androidstore.sound.ERROR", getString(R.string.action_failed), Snackbar.LENGTH_SHORT, R.drawable.ic_alert, null, null);
        }
    }

    public final void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Subclasses prepare their views here once the activity is there; the base has nothing to add. */
    public void setupView() {
    }

    public View findCachedViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public View _$_findCachedViewById(int id) {
        return findCachedViewById(id);
    }

    public void _$_clearFindViewByIdCache() {
    }
}
