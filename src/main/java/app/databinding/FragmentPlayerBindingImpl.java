/*
 * Keeps the player layout in step with a SettingsViewModel, stored as playlistViewModel, and a
 * SongDetailViewModel, stored as playerViewModel. The two setters and the seven LiveData callbacks
 * only set bits and request a rebind. executeBindings then re-fetches and re-registers each
 * LiveData whose mask is hit, derives texts, flags and modes from their current values, and writes
 * only the affected views. Registration slots 0 and 3 belong to the settings model and slots 1, 2,
 * 4, 5 and 6 to the player model. The width for the dim view is computed only on a full bind.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.model.PlaybackState;
import app.model.SongInfo;
import app.ui.viewmodel.SettingsViewModel;
import app.ui.viewmodel.SongDetailViewModel;
import app.util.AppUtils;
import eu.priberen.qmusics.R;
import rm.com.audiowave.AudioWaveView;
import ui.util.BindingAdapters;

/**
 * Binds the player layout to a SettingsViewModel and a SongDetailViewModel. Each source has its
 * own bit in dirtyFlags, and executeBindings refreshes only the views whose mask shares a bit with
 * the pending flags.
 */
public class FragmentPlayerBindingImpl extends AbstractPlayerBinding {

    // region Properties
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Bit layout: 0x1 sleep timer, 0x2 song info, 0x4 favourite, 0x8 extra info, 0x10 position,
     * 0x20 artwork, 0x40 playback modes, 0x80 playlistViewModel set, 0x100 playerViewModel set,
     * 0x200 first full bind. The constructor replaces -1 with 0x200.
     */
    public long dirtyFlags = -1L;
    // endregion

    static {
        // Views that have an id but no binding expression, keyed to their slot in the view array.
        // Slots 13 to 25 come from here; slots 0 to 12 are found through their layout tags.
        viewIds.put(R.id.song_list, 13);
        viewIds.put(R.id.show_visualizer, 14);
        viewIds.put(R.id.info_container, 15);
        viewIds.put(R.id.constraintLayout, 16);
        viewIds.put(R.id.previous_btn, 17);

        viewIds.put(R.id.play_container, 18);

        viewIds.put(R.id.next_btn, 19);
        viewIds.put(R.id.aux, 20);
        viewIds.put(R.id.lyrics_container, 21);
        viewIds.put(R.id.lyrics, 22);
        viewIds.put(R.id.btn_container, 23);
        viewIds.put(R.id.description_container, 24);
        viewIds.put(R.id.sharedSong, 25);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // region Constructors
    public FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // 26 is the size of the view array (slots 0 to 25) and must cover the largest slot used
        // below.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 26, null, viewIds));
    }

    /**
     * map holds each view at its slot. The arguments follow the base constructor's parameter
     * order, not slot order, and map[1] comes last. A slot holding a different view type fails its
     * cast.
     */
    private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] map) {
        // 7 is the number of LiveData registration slots and must match the cases in onFieldChange
        // (0 to 6).
        super(bindingComponent, rootView, 7

                , (ImageButton) map[9], (View) map[20], (ConstraintLayout) map[23], (ConstraintLayout) map[16], (TextView) map[3], (TextView) map[5], (LinearLayout) map[24], (TextView) map[11], (LinearLayout) map[4], (RelativeLayout) map[15], (TextView) map[22], (LinearLayout) map[21], (ImageButton) map[19], (ImageButton) map[8], (LinearLayout) map[18], (ImageButton) map[17], (ImageButton) map[12], (AudioWaveView) map[7], (ImageButton) map[25], (ImageButton) map[14], (ImageButton) map[10], (DiscreteScrollView) map[13], (TextView) map[6], (ImageButton) map[2]

                , (View) map[1]);

        // The tags that located the views are cleared once each view has been mapped.
        backButton.setTag(null);
        titleText.setTag(null);
        artistText.setTag(null);
        durationText.setTag(null);
        seekLayout.setTag(null);

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) map[0];
        rootLayout.setTag(null);

        nextButton.setTag(null);
        shuffleButton.setTag(null);
        waveView.setTag(null);
        menuButton.setTag(null);
        lyricsText.setTag(null);
        closeButton.setTag(null);
        dimView.setTag(null);

        // Lets the binding be looked up again from its root view.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Only the first-bind bit is set, and every mask in executeBindings includes 0x200, so the
        // first pass fills every view.
        synchronized (this) {
            dirtyFlags = 0x200L;
        }

        requestRebind();
    }
    // endregion

    // region Overrides
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller learns this layout has no such variable; a
        // value of the wrong type throws ClassCastException.
        if (13 == variableId) {
            setPlaylistViewModel((SettingsViewModel) variable);
        } else if (22 == variableId) {
            setPlayerViewModel((SongDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration, and each case casts to the
     * type registered in that slot.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:
                return onChangePlaylistViewModelSleepTimer((LiveData<Integer>) object, fieldId);

            case 1:
                return onChangePlayerViewModelSongInfoLive((LiveData<SongInfo>) object, fieldId);

            case 2:
                return onChangePlayerViewModelIsSongFav((LiveData<Boolean>) object, fieldId);

            case 3:
                return onChangePlaylistViewModelExtraInfo((LiveData<Boolean>) object, fieldId);

            case 4:
                return onChangePlayerViewModelPositionLive((LiveData<Integer>) object, fieldId);

            case 5:
                return onChangePlayerViewModelArtworkBytesLive((LiveData<byte[]>) object, fieldId);

            case 6:
                return onChangePlayerViewModelPlaybackModesLive((LiveData<PlaybackState>) object, fieldId);
        }

        return false;
    }
    // endregion

    // region Setters
    @Override
    public void setPlaylistViewModel(SettingsViewModel viewModel) {
        // 0x80 is part of masks 0x281 and 0x288, so the sleep timer and extra-info sources are
        // re-read from the new model.
        this.playlistViewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 0x80L;
        }

        // 13 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(13);

        super.requestRebind();
    }

    @Override
    public void setPlayerViewModel(SongDetailViewModel viewModel) {
        // 0x100 is part of every player mask (0x306, 0x310, 0x312, 0x320, 0x340), so all
        // player-driven views refresh.
        this.playerViewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 0x100L;
        }

        // 22 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(22);

        super.requestRebind();
    }

    // endregion

    // region Operations
    @Override
    public void executeBindings() {
        long flags = 0;
        // Each value keeps its default unless its mask is hit. Every write below uses the same or
        // a narrower mask than the computation that feeds it, so a default is written only when
        // its source model, LiveData or value is missing.
        boolean showSleepTimer = false;
        boolean extraInfo = false;
        int deviceWidth = 0;
        String artist = null;
        String title = null;
        String elapsedTime = null;
        String remainingTime = null;
        int songDuration = 0;
        boolean isFav = false;
        byte[] artworkBytes = null;
        int repeatMode = 0;
        int shuffleMode = 0;
        int playbackMode = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // The model fields are read once into locals, so a whole pass uses one consistent pair of
        // models.
        SettingsViewModel playlistModel = playlistViewModel;
        SongDetailViewModel playerModel = playerViewModel;
        // 0x289 = first bind | playlist model | extra info | sleep timer.
        if ((flags & 0x289L) != 0) {

            if ((flags & 0x281L) != 0) {
                LiveData<Integer> sleepTimerLiveData = playlistModel == null ? null : playlistModel.getSleepTimerMinutes();

                // Re-registering on each pass moves the slot 0 observer to whatever LiveData the
                // current model returns; a null model leaves the slot with nothing observed.
                updateLiveDataRegistration(0, sleepTimerLiveData);

                // safeUnbox turns a missing model, LiveData or value into 0, which hides the sleep
                // timer.
                if (ViewDataBinding.safeUnbox(sleepTimerLiveData != null ? sleepTimerLiveData.getValue() : null) != 0) {
                    showSleepTimer = true;
                } else {
                    showSleepTimer = false;
                }
            }

            if ((flags & 0x288L) != 0) {
                LiveData<Boolean> extraInfoLiveData = playlistModel == null ? null : playlistModel.getExtraInfo();

                // Slot 3 must match case 3 in onFieldChange, whose callback sets bit 0x8.
                updateLiveDataRegistration(3, extraInfoLiveData);

                if (ViewDataBinding.safeUnbox(extraInfoLiveData != null ? extraInfoLiveData.getValue() : null)) {
                    extraInfo = true;
                } else {
                    extraInfo = false;
                }
            }
        }

        if ((flags & 0x200L) != 0) {
            // Device width less the status bar height and a 12dp margin.
            deviceWidth = AppUtils.screenWidth - AppUtils.INSTANCE.getStatusBarHeight(getRoot().getContext());
            int marginDp = 12;
            Context context = getRoot().getContext();
            Resources resources = context.getResources();
            // dp to px, rounded to nearest. At density 2.0: 12 * 2.0 + 0.5 = 24.5, cast to 24 px.
            deviceWidth -= (int) (marginDp * resources.getDisplayMetrics().density + 0.5f);
        }

        // 0x376 joins every player-side mask with the first-bind bit: 0x200, 0x100, 0x40, 0x20,
        // 0x10, 0x4 and 0x2.
        if ((flags & 0x376L) != 0) {

            // 0x316 is first bind, player model, position, favourite or song info, which are all
            // the paths that need songInfo.
            if ((flags & 0x316L) != 0) {
                LiveData<SongInfo> songInfoLiveData = playerModel == null ? null : playerModel.getSongInfoLive();

                updateLiveDataRegistration(1, songInfoLiveData);

                SongInfo songInfo = songInfoLiveData != null ? songInfoLiveData.getValue() : null;

                // The favourite LiveData depends on the song id, so it is fetched again whenever
                // the song changes (bit 0x2). That replaces the registration in slot 2. With no
                // song, id 0 is used.
                if ((flags & 0x306L) != 0) {
                    final long songId = songInfo != null ? songInfo.id : 0L;
                    LiveData<Boolean> isFavLiveData = playerModel == null ? null : playerModel.isSongFav(songId);

                    updateLiveDataRegistration(2, isFavLiveData);

                    isFav = ViewDataBinding.safeUnbox(isFavLiveData != null ? isFavLiveData.getValue() : null);
                }

                // The duration is read here because the remaining time below needs it whenever
                // either song or position changes (0x312).
                if ((flags & 0x312L) != 0) {
                    if (songInfo != null) {
                        songDuration = songInfo.duration;
                    }
                }

                if ((flags & 0x302L) != 0) {
                    if (songInfo != null) {
                        artist = songInfo.artist;
                        title = songInfo.title;
                    }
                }
            }

            if ((flags & 0x312L) != 0) {
                // Registered in slot 4, whose callback sets 0x10. A missing position unboxes to 0.
                LiveData<Integer> positionLiveData = playerModel == null ? null : playerModel.getPositionLive();

                updateLiveDataRegistration(4, positionLiveData);

                int position = ViewDataBinding.safeUnbox(positionLiveData != null ? positionLiveData.getValue() : null);

                // Example: duration 200 and position 50 give "-" + formatDuration(150). With no
                // song the duration is 0, so the difference is negative.
                remainingTime = "-" + AppUtils.INSTANCE.formatDuration(songDuration - position);

                if ((flags & 0x310L) != 0) {
                    // Needs 0x310, so a song change alone (0x2) leaves elapsedTime unset and
                    // titleText unwritten.
                    elapsedTime = AppUtils.INSTANCE.formatDuration(position);
                }
            }

            if ((flags & 0x320L) != 0) {
                LiveData<byte[]> artworkBytesLiveData = playerModel == null ? null : playerModel.getArtworkBytesLive();

                updateLiveDataRegistration(5, artworkBytesLiveData);

                // A missing LiveData or value leaves artworkBytes null, and that null is passed to
                // setWaveform.
                if (artworkBytesLiveData != null) {
                    artworkBytes = artworkBytesLiveData.getValue();
                }
            }

            if ((flags & 0x340L) != 0) {
                LiveData<PlaybackState> playbackStateLiveData = playerModel == null ? null : playerModel.getPlaybackModesLive();

                updateLiveDataRegistration(6, playbackStateLiveData);

                PlaybackState playbackState = playbackStateLiveData != null ? playbackStateLiveData.getValue() : null;

                // Without a state, the repeat, shuffle and playback modes all stay 0.
                if (playbackState != null) {
                    repeatMode = playbackState.repeatMode;
                    shuffleMode = playbackState.shuffleMode;
                    playbackMode = playbackState.state;
                }

                playbackMode = ViewDataBinding.safeUnbox(playbackMode);
            }
        }

        if ((flags & 0x306L) != 0) {
            // backButton's selected state shows whether the current song is a favourite.
            BindingAdapters.setSelected(backButton, isFav);
        }
        if ((flags & 0x310L) != 0) {
            // titleText shows the elapsed position.
            TextViewBindingAdapter.setText(titleText, elapsedTime);
        }
        if ((flags & 0x302L) != 0) {
            // artistText is the title line of the layout, durationText the line below it
            BindingAdapters.setText(artistText, title);
            BindingAdapters.setTextOrHide(durationText, artist);
        }
        if ((flags & 0x288L) != 0) {
            // seekLayout is shown or hidden by the extra-info setting.
            BindingAdapters.setVisibleAnimated(seekLayout, extraInfo, false);
        }
        if ((flags & 0x340L) != 0) {
            // nextButton is tinted by the playback state and shuffleButton by the repeat mode.
            BindingAdapters.setTintColor(nextButton, playbackMode);
            BindingAdapters.setTintState(shuffleButton, repeatMode);
            // Shuffle mode 1 shows the shuffle-all icon; any other value shows the plain shuffle
            // icon.
            menuButton.setImageResource(shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL ? R.drawable.ic_shuffle_all : R.drawable.ic_shuffle);
        }
        if ((flags & 0x320L) != 0) {
            BindingAdapters.setWaveform(waveView, artworkBytes);
        }
        if ((flags & 0x312L) != 0) {
            // lyricsText shows the remaining time with its leading minus sign.
            TextViewBindingAdapter.setText(lyricsText, remainingTime);
        }
        if ((flags & 0x281L) != 0) {
            // closeButton is checked whenever the sleep timer value is nonzero.
            BindingAdapters.setChecked(closeButton, showSleepTimer);
        }
        if ((flags & 0x200L) != 0) {
            // deviceWidth is computed under the same 0x200 mask, so this call always receives the
            // computed width.
            BindingAdapters.setDimmed(dimView, deviceWidth, null, false);
        }
    }

    // endregion

    // region Implementation
    private boolean onChangePlaylistViewModelSleepTimer(LiveData<Integer> data, int id) {
        // Only field id 0 (the whole LiveData value) marks the view dirty. Other ids are ignored
        // and report no change.
        if (id != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Returning true tells ViewDataBinding that a rebind is needed.
        return true;
    }

    private boolean onChangePlayerViewModelSongInfoLive(LiveData<SongInfo> data, int id) {
        // Bit 0x2 falls in masks 0x306, 0x312 and 0x302, so the favourite, remaining time, title
        // and artist are all refreshed.
        if (id != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangePlayerViewModelIsSongFav(LiveData<Boolean> data, int id) {
        // Bit 0x4 refreshes only the favourite flag and backButton.
        if (id != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangePlaylistViewModelExtraInfo(LiveData<Boolean> data, int id) {
        // Bit 0x8 refreshes only the extra-info flag and seekLayout.
        if (id != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangePlayerViewModelPositionLive(LiveData<Integer> data, int id) {
        // Bit 0x10 also lies in 0x316, so songInfo is re-read for the duration before the elapsed
        // and remaining times are rebuilt.
        if (id != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangePlayerViewModelArtworkBytesLive(LiveData<byte[]> data, int id) {
        // Bit 0x20 refreshes only the artwork bytes and waveView.
        if (id != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangePlayerViewModelPlaybackModesLive(LiveData<PlaybackState> data, int id) {
        // Bit 0x40 refreshes the playback modes, the two tints and the shuffle icon.
        if (id != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }
    // endregion
}
