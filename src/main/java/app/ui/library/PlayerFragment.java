/*
 * Builds the now-playing screen on its data binding and connects it to two view models.
 * SongDetailViewModel's queue, song info, playback modes and position LiveData drive the carousel
 * and waveform observers, while PlayerViewModel's transport controls carry out the buttons. The
 * wiring waits for onActivityCreated, since it needs the binding inflated in onCreateView and the
 * view lifecycle owner. Listener classes in this package hold the fragment and call back through
 * the static helpers here, such as toggleFavorite, showQueue, loadWaveform and the getters. The
 * inherited dialog field keeps the last bottom sheet shown, either the queue or the sleep timer.
 */
package app.ui.library;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.alertdialog.AlertDialogBuilder;
import app.alertdialog.action.SortOrder;
import app.alertdialog.databinding.AlertBinding;
import app.alertdialog.item.AlertItem;
import app.alertdialog.type.DialogType;
import app.dao.MediaLibrary;
import app.databinding.AbstractPlayerBinding;
import app.listener.ItemDragListener;
import app.media.callback.MediaSessionCallback;
import app.model.ListItem;
import app.model.Song;
import app.model.SongInfo;
import app.settings.SettingsStore;
import app.ui.adapter.QueueAdapter;
import app.ui.adapter.SongDetailAdapter;
import app.ui.fragments.detail.BaseDetailFragment;
import app.ui.fragments.detail.CoroutineFragment;
import app.ui.viewmodel.PlayerViewModel;
import app.ui.viewmodel.SettingsViewModel;
import app.ui.viewmodel.SongDetailViewModel;
import app.ui.viewmodel.SongViewModel;
import eu.priberen.qmusics.R;
import eu.priberen.qmusics.models.Queue;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import ui.util.BindingAdapters;

/**
 * The now-playing screen: a carousel of the queue's songs, the playing song's waveform with its
 * progress and seek, the transport buttons, the favourite toggle, share, the queue, the lyrics and
 * the sleep timer.
 */
public final class PlayerFragment extends BaseDetailFragment implements ItemDragListener {
    // The group that holds the favourite songs (RequestPermissionActivity creates it).
    private static final long FAVORITES_ID = -7440L;
    // Sleep timer choices in minutes, in the order TimerSelectFunction numbers them.
    private static final int[] TIMER_MINUTES = {0, 5, 10, 15, 20, 30, 45, 60, 120};

    /**
     * Resolved through Koin with this fragment as owner on the first getValue, not at
     * construction; toggleFavorite uses it to find the Song it adds.
     */
    public final Lazy songViewModel = LazyKt.lazy(() -> LifecycleOwnerExtKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(SongViewModel.class), null, null));
    /**
     * The same lazy lookup; its value is bound as the layout's playlistViewModel variable.
     */
    public final Lazy settingsViewModel = LazyKt.lazy(() -> LifecycleOwnerExtKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null));
    /**
     * Set in onCreateView and null before it.
     */
    public AbstractPlayerBinding binding;
    /** The playing song, set by SongSelectObserver; share sends it. */
    public ListItem currentItem;

    public final AbstractPlayerBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The view's lifecycle, not the fragment's, so every observer below is removed when the
        // view is destroyed and is not added twice when the view is made again.
        LifecycleOwner owner = getViewLifecycleOwner();
        SongDetailViewModel viewModel = getSongDetailViewModel();
        binding.setPlayerViewModel(viewModel);
        binding.setPlaylistViewModel((SettingsViewModel) settingsViewModel.getValue());
        // Lets the layout's bound LiveData expressions update for as long as the view lives.
        binding.setLifecycleOwner(owner);

        // the carousel follows the queue and the playing song; settling on a song plays it
        SongDetailAdapter adapter = new SongDetailAdapter(this);
        // Carousel cards report their clicks to onItemClick here, including the option container.
        adapter.itemClickListener = this;
        binding.playlistView.setAdapter(adapter);
        binding.playlistView.addOnItemChangedListener(new CarouselItemChangeListener<>(this, adapter));
        viewModel.getQueueLive().observe(owner, new QueueLoadObserver<>(this, adapter));
        viewModel.getSongInfoLive().observe(owner, new CarouselScrollHandler<>(this, adapter));
        viewModel.getSongInfoLive().observe(owner, new SongSelectObserver<>(this));

        // the waveform shows the position and seeks where it is touched
        viewModel.getPlaybackModesLive().observe(owner, new PlayerStateObserver<>(this));
        viewModel.getPositionLive().observe(owner, new PlaybackProgressObserver<>(this));
        // while a finger is on it, the position polling stops
        binding.waveView.setOnStartTracking(new PlaybackRefreshHandler(this));
        binding.waveView.setOnProgressChanged(new SeekConfirmHandler(this));
        binding.waveView.setOnStopTracking(new SeekHandler(this));

        // Each button does what the binding shows on it: backButton is selected for a favourite,
        // nextButton tinted by the playback state, shuffleButton by the repeat mode, menuButton
        // shows the shuffle icon, playButton is next_btn and favoriteButton (show_visualizer) shows
        // no state: it opens the queue. The lyrics container opens the lyrics.
        PlayerViewModel player = getPlayerViewModel();
        binding.backButton.setOnClickListener(new FavoriteClickListener(this));
        // Kind 0 shares the current song and kind 1 opens the queue, as ShareOrQueueClickListener
        // switches on it.
        binding.repeatButton.setOnClickListener(new ShareOrQueueClickListener(0, this));
        binding.favoriteButton.setOnClickListener(new ShareOrQueueClickListener(1, this));
        binding.prevButton.setOnClickListener(view -> player.skipToPrevious());
        // The playback modes are read at tap time; a null value counts as not playing, so the tap
        // plays.
        binding.nextButton.setOnClickListener(view -> player.playOrPause(viewModel.getPlaybackModesLive().getValue()));
        binding.playButton.setOnClickListener(view -> player.skipToNext());
        // A null value counts as REPEAT_MODE_NONE, so the first tap asks for REPEAT_MODE_ONE.
        binding.shuffleButton.setOnClickListener(view -> player.cycleRepeatMode(viewModel.getPlaybackModesLive().getValue()));
        // Shuffle goes to SHUFFLE_MODE_ALL unless it already is ALL; a null value also turns it
        // on.
        binding.menuButton.setOnClickListener(view -> player.toggleShuffle(viewModel.getPlaybackModesLive().getValue()));
        binding.closeButton.setOnClickListener(view -> showSleepTimer());
        // Opens a new DetailFragment under the tag lyric_fragment in the nav host container.
        binding.queueLayout.setOnClickListener(view -> BindingAdapters.navigateTo(requireActivity(), R.id.nav_host_fragment,
                new DetailFragment(), "lyric_fragment", true, null));
    }

    /**
     * Static forms of the inherited getters and of the binding field, for the handler classes that
     * hold only this fragment.
     */
    public static final SongDetailViewModel getSongDetailViewModel(PlayerFragment fragment) {
        return fragment.getSongDetailViewModel();
    }

    public static final PlayerViewModel getPlayerViewModel(PlayerFragment fragment) {
        return fragment.getPlayerViewModel();
    }

    public static final SettingsStore getPreferences(PlayerFragment fragment) {
        return fragment.getPreferences();
    }

    public static final AbstractPlayerBinding getBinding(PlayerFragment fragment) {
        return fragment.binding;
    }

    public final void setCurrentItem(Song song, List<Song> songs, long position) {
        currentItem = song;
        favoriteGroupId = position;
    }

    /** Loads the waveform of the song now playing. */
    public static final void loadWaveform(PlayerFragment fragment, SongInfo songInfo) {
        // Delegates to retryLoad, so each call starts a fresh load.
        fragment.retryLoad(songInfo);
    }

    public final void retryLoad(SongInfo songInfo) {
        // Starts SongWaveformLoader.load for the song in the fragment's coroutine scope; each call
        // makes a new loader and cancels none here.
        CoroutineFragment.launch(this, null, null, (scope, continuation) ->
                new SongWaveformLoader(this, songInfo).load((Continuation) continuation), 3, null);
    }

    /** Adds the playing song to the favourites, or takes it out; the button follows. */
    public static final void toggleFavorite(PlayerFragment fragment) {
        // The song shown now; before the first song info arrives, the tap does nothing.
        SongInfo songInfo = fragment.getSongDetailViewModel().getSongInfoLive().getValue();
        if (songInfo == null) {
            return;
        }
        // MediaLibrary comes from Koin's root scope, not from a view model, and the library calls
        // below are made directly on the click's thread.
        MediaLibrary library = (MediaLibrary) ComponentCallbackExtKt.getKoin(fragment)
                .getRootScope().get(Reflection.getOrCreateKotlinClass(MediaLibrary.class), null, null);
        // Example: a song with id 42 already in the FAVORITES_ID group is removed by id; otherwise
        // its Song is looked up in SongViewModel and added as a one-item list.
        if (library.isFavorite(songInfo.id)) {
            library.removeSongs(FAVORITES_ID, new long[]{songInfo.id});
        } else {
            Song song = ((SongViewModel) fragment.songViewModel.getValue()).getSongById(songInfo.id);
            library.addSongs(FAVORITES_ID, Collections.singletonList(song));
        }
        // The id is checked again after the change instead of the state being flipped locally.
        fragment.getSongDetailViewModel().isSongFav(songInfo.id);
    }

    /** The queue: a tap plays a song, a drag of its handle moves it. */
    public static final void showQueue(PlayerFragment fragment) {
        // With no queue yet, no sheet is shown.
        Queue queue = fragment.getSongDetailViewModel().getQueueLive().getValue();
        if (queue == null) {
            return;
        }
        // Taps and handle drags in the sheet come back to this fragment's onItemClick and onDrop.
        QueueAdapter adapter = new QueueAdapter(fragment, fragment.getSongDetailViewModel());
        adapter.itemClickListener = fragment;
        adapter.dragListener = fragment;
        // Hands the current queue to QueueObserver once for this adapter, before the sheet is
        // shown.
        new QueueObserver(fragment, adapter).invoke(queue);
        AlertDialogBuilder sheet = new AlertDialogBuilder(queue.getQueueTitle(), "", fragment.dialogStyle(), DialogType.SCROLL, "", (RecyclerView.Adapter) adapter);
        // Kept in the inherited dialog field, which getTimerOption also returns.
        fragment.dialog = sheet;
        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
        sheet.show(activity);
        // Its buttons, once its view is made: save the queue, as it then stands, as a playlist, or close.
        activity.getSupportFragmentManager().executePendingTransactions();
        AlertBinding buttons = sheet.getCurrentFragment().getViewModel().getBinding();
        buttons.positiveButton.setText(R.string.save_queue);
        // The queue is read again at tap time, so moves made in the open sheet are part of what is
        // saved; the sheet is dismissed before QueueSubmitHandler runs.
        buttons.positiveButton.setOnClickListener(view -> {
            sheet.getCurrentFragment().dismiss();
            new QueueSubmitHandler(fragment).invoke(fragment.getSongDetailViewModel().getQueueLive().getValue());
        });
        buttons.negativeButton.setText(R.string.close);
        buttons.negativeButton.setOnClickListener(view -> sheet.getCurrentFragment().dismiss());
    }

    /** A queue row tapped plays its song; a card's options dialog reports the chosen option here. */
    @Override
    public void onItemClick(View view, int position, Song song) {
        // Only the option container asks for the song's actions; any other view in the row plays
        // the song.
        if (view.getId() == R.id.option_container) {
            handleSongAction(song);
            return;
        }
        // No extras are passed, so no queue or title goes with the request.
        getPlayerViewModel().playSong(song.toMediaItem(), null);
    }

    @Override
    public void onDrop(int from, int to) {
        // Example: dragging row 4 to the top sends from=4 and to=0 in the extras.
        Bundle extras = new Bundle();
        extras.putInt("from", from);
        extras.putInt("to", to);
        MediaControllerCompat.TransportControls controls = getPlayerViewModel().getTransportControls();
        // Before the browser connects there are no controls, and the move is not sent.
        if (controls != null) {
            controls.sendCustomAction(MediaSessionCallback.ACTION_MOVE_QUEUE_ITEM, extras);
        }
    }

    /**
     * Returns whichever sheet was shown last, the queue or the sleep timer.
     */
    public final Object getTimerOption() {
        return dialog;
    }

    private void showSleepTimer() {
        // The stored minutes pick the checked row: 15 checks the fourth row, 0 checks the off row,
        // and a value not in TIMER_MINUTES checks none.
        int minutes = getPreferences().getSleepTimeMinutes();
        List<AlertItem> items = new ArrayList<>();
        for (int i = 0; i < TIMER_MINUTES.length; i++) {
            // Row 0 reads as off; the other rows use their minutes both to pick the plural form
            // and as the number shown, so 5 gives the plural text for five.
            String label = i == 0 ? getString(R.string.timer_off)
                    : getResources().getQuantityString(R.plurals.number_of_minutes, TIMER_MINUTES[i], TIMER_MINUTES[i]);
            // Each row passes its index, not its minutes, to TimerSelectFunction.
            items.add(new AlertItem(label, minutes == TIMER_MINUTES[i], SortOrder.DEFAULT, 0, null, null, new TimerSelectFunction(i, this)));
        }
        // Stored in the dialog field before it is shown, as in showQueue.
        dialog = showBottomSheet(getString(R.string.sleep_timer), "", items);
        dialog.show((AppCompatActivity) requireActivity());
    }
}
