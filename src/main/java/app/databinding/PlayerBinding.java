/*
 * Binds a music player screen's views to two view models, one supplying a sleep timer and an
 * extra-info flag, the other supplying song info, playback position, artwork bytes, favourite
 * state and playback modes. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * re-reads only the LiveData whose bits are set. It re-registers each one in a fixed observer slot
 * from 0 to 7 and pushes the values into views through binding adapters. Bit 0x400 marks
 * everything dirty, so the first pass fills every view.
 */
package app.databinding;

import android.support.v4.media.session.PlaybackStateCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.util.AppUtils;
import app.media.callback.TextViewBindings;
import app.model.PlaybackState;
import app.model.SongInfo;
import ui.util.BindingAdapters;
import app.ui.viewmodel.SettingsViewModel;
import app.ui.viewmodel.SongDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public class PlayerBinding extends AbstractPlayerBinding {

    /**
     * Maps layout ids of views that have no binding expression to their index in the bindings
     * array (13 to 25), so mapBindings stores them there; indices 0 to 12 are the views located
     * through binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(eu.priberen.qmusics.R.id.song_list, 13);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.show_visualizer, 14);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.info_container, 15);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.constraintLayout, 16);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.previous_btn, 17);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.play_container, 18);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.next_btn, 19);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.aux, 20);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.lyrics_container, 21);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.lyrics, 22);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.btn_container, 23);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.description_container, 24);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.sharedSong, 25);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Each bit marks one changed input: 0x1 to 0x80 are the eight observed LiveData in slot order,
     * 0x100 the playlist view model, 0x200 the player view model and 0x400 everything. Every read
     * and write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the size of the bindings array, one past the highest index 25 used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, PlayerBinding.sViewsWithIds));
    }

    private PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 reserves eight LiveData observer slots, matching local field ids 0 to 7 in
        // onFieldChange; each cast takes the view that mapBindings stored at that index.
        super(bindingComponent, root, 8
                , (android.widget.ImageButton) bindings[9]
                , (View) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.ImageButton) bindings[19]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.ImageButton) bindings[17]
                , (android.widget.ImageButton) bindings[12]
                , (rm.com.audiowave.AudioWaveView) bindings[7]
                , (android.widget.ImageButton) bindings[25]
                , (android.widget.ImageButton) bindings[14]
                , (android.widget.ImageButton) bindings[10]
                , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageButton) bindings[2]
                , (View) bindings[1]
        );
        // These views were found through binding tags, so their tags are cleared now that each is
        // held in a field.
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        this.durationText.setTag(null);
        this.seekLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        this.shuffleButton.setTag(null);
        this.menuButton.setTag(null);
        this.lyricsText.setTag(null);
        this.closeButton.setTag(null);
        this.dimView.setTag(null);
        // Storing this binding under the dataBinding tag on the root lets the library look the
        // binding up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Only the all-dirty bit is set, so the first executeBindings evaluates every branch and
        // registers every LiveData.
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 13 and 22 are the same ones passed to notifyPropertyChanged in the two setters; any
        // other id returns false to report it as not handled here.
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
        // Any set bit, including 0x400 from invalidateAll, means at least one view is out of date.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPlaylistViewModel(SettingsViewModel PlaylistViewModel) {
        // The field is written before the flag, so the next pass sees the new model; bit 0x100
        // re-runs every branch that depends on it, which also moves the LiveData registrations in
        // slots 0 and 4 to the new model.
        this.playlistViewModel = PlaylistViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setPlayerViewModel(SongDetailViewModel PlayerViewModel) {
        // Bit 0x200 makes the next pass re-read every player LiveData and move slots 1 to 3 and 5
        // to 7 to this model.
        this.playerViewModel = PlayerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; slot n
        // sets bit 1 << n, so a case, its slot and its bit must stay paired. Returning true asks
        // the library to rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangePlaylistViewModelSleepTimer(((androidx.lifecycle.LiveData<java.lang.Integer>) object), fieldId);
            case 1:
                return onChangePlayerViewModelSongInfoLive(((androidx.lifecycle.LiveData<app.model.SongInfo>) object), fieldId);
            case 2:
                return onChangePlayerViewModelLoading(((androidx.lifecycle.LiveData<java.lang.Boolean>) object), fieldId);
            case 3:
                return onChangePlayerViewModelIsSongFavSongIdLiveData(((androidx.lifecycle.LiveData<java.lang.Boolean>) object), fieldId);
            case 4:
                return onChangePlaylistViewModelExtraInfo(((androidx.lifecycle.LiveData<java.lang.Boolean>) object), fieldId);
            case 5:
                return onChangePlayerViewModelPositionLive(((androidx.lifecycle.LiveData<java.lang.Integer>) object), fieldId);
            case 6:
                return onChangePlayerViewModelArtworkBytesLive(((androidx.lifecycle.LiveData<byte[]>) object), fieldId);
            case 7:
                return onChangePlayerViewModelPlaybackModesLive(((androidx.lifecycle.LiveData<app.model.PlaybackState>) object), fieldId);
        }
        return false;
    }

    private boolean onChangePlaylistViewModelSleepTimer(androidx.lifecycle.LiveData<java.lang.Integer> PlaylistViewModelSleepTimer, int fieldId) {
        // Only field id 0, a change of the LiveData value itself, sets bit 0x1; other ids leave
        // the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelSongInfoLive(androidx.lifecycle.LiveData<app.model.SongInfo> PlayerViewModelSongInfoLive, int fieldId) {
        // Bit 0x2 drives the title, the favourite lookup and the remaining time, all of which read
        // the song info.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> PlayerViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelIsSongFavSongIdLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> PlayerViewModelIsSongFavSongIdLiveData, int fieldId) {
        // Bit 0x8 refreshes only the favourite state on backButton.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaylistViewModelExtraInfo(androidx.lifecycle.LiveData<java.lang.Boolean> PlaylistViewModelExtraInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelPositionLive(androidx.lifecycle.LiveData<java.lang.Integer> PlayerViewModelPositionLive, int fieldId) {
        // Bit 0x20 updates both the elapsed and the remaining time text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelArtworkBytesLive(androidx.lifecycle.LiveData<byte[]> PlayerViewModelArtworkBytesLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelPlaybackModesLive(androidx.lifecycle.LiveData<app.model.PlaybackState> PlayerViewModelPlaybackModesLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and resetting in one locked step means a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both models are read once into locals, so the whole pass works on the same pair even if
        // a setter runs meanwhile.
        SettingsViewModel playlistViewModel = this.playlistViewModel;
        SongDetailViewModel playerViewModel = this.playerViewModel;
        boolean extraInfo;
        boolean sleepTimerActive;
        // 0x511 is the union of the sleep timer, extra info, playlist model and all bits; when
        // none is set, neither playlist value is read and both default to false.
        if ((0x511L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x501L) != 0L) {
                LiveData<Integer> playlistViewModelSleepTimer;
                if (playlistViewModel != null) {
                    playlistViewModelSleepTimer = playlistViewModel.getSleepTimerMinutes();
                } else {
                    playlistViewModelSleepTimer = null;
                }
                updateLiveDataRegistration(0, playlistViewModelSleepTimer);
                // A null model, a null LiveData or a null value unboxes to 0 and counts as
                // inactive; a value of 15, for example, gives true.
                if (ViewDataBinding.safeUnbox(playlistViewModelSleepTimer != null ? playlistViewModelSleepTimer.getValue() : null) != 0) {
                    sleepTimerActive = true;
                } else {
                    sleepTimerActive = false;
                }
            } else {
                sleepTimerActive = false;
            }
            if ((dirtyFlags & 0x510L) != 0L) {
                LiveData<Boolean> playlistViewModelExtraInfo;
                if (playlistViewModel != null) {
                    playlistViewModelExtraInfo = playlistViewModel.getExtraInfo();
                } else {
                    playlistViewModelExtraInfo = null;
                }
                updateLiveDataRegistration(4, playlistViewModelExtraInfo);
                // safeUnbox turns a missing Boolean into false, so without a value the extra-info
                // flag passed on is false.
                extraInfo = ViewDataBinding.safeUnbox(playlistViewModelExtraInfo != null ? playlistViewModelExtraInfo.getValue() : null);
            } else {
                extraInfo = false;
            }
        } else {
            extraInfo = false;
            sleepTimerActive = false;
        }
        // 0x604 covers the loading bit plus the player model and all bits; the same mask gates
        // both the dim height here and the dim update at the end.
        long loadingFlags = 0x604L & dirtyFlags;
        int dimHeight;
        if (loadingFlags != 0L) {
            // Example: a screen height of 2000 and a status bar of 60 give 2000 - (60 + 30) =
            // 1910.
            dimHeight = AppUtils.screenHeight - (AppUtils.INSTANCE.getStatusBarHeight(getRoot().getContext()) + 30);
        } else {
            dimHeight = 0;
        }
        String songTitle;
        String remainingTime;
        String positionText;
        int repeatMode;
        int shuffleMode;
        int mode;
        byte[] artworkBytes;
        boolean isLoading;
        boolean isFavorite;
        // 0x6ee is the union of every player-side bit (song info, loading, favourite, position,
        // artwork, playback modes) plus 0x200 and 0x400.
        if ((0x6eeL & dirtyFlags) != 0L) {
            int songDuration;
            // Song info is fetched when the title, favourite or position bits change, because the
            // favourite lookup needs its id and the remaining time needs its duration.
            if ((0x62aL & dirtyFlags) != 0L) {
                LiveData<SongInfo> playerViewModelSongInfoLive;
                if (playerViewModel != null) {
                    playerViewModelSongInfoLive = playerViewModel.getSongInfoLive();
                } else {
                    playerViewModelSongInfoLive = null;
                }
                updateLiveDataRegistration(1, playerViewModelSongInfoLive);
                SongInfo songInfo;
                if (playerViewModelSongInfoLive != null) {
                    songInfo = playerViewModelSongInfoLive.getValue();
                } else {
                    songInfo = null;
                }
                if ((dirtyFlags & 0x60aL) != 0L) {
                    long songId = songInfo != null ? songInfo.id : 0L;
                    LiveData<Boolean> playerViewModelIsSongFavSongIdLiveData;
                    if (playerViewModel != null) {
                        // The favourite LiveData is requested again for the current id each time
                        // song info changes, and re-registering slot 3 moves observation to the
                        // returned LiveData; with no song info the id is 0.
                        playerViewModelIsSongFavSongIdLiveData = playerViewModel.isSongFav(songId);
                    } else {
                        playerViewModelIsSongFavSongIdLiveData = null;
                    }
                    updateLiveDataRegistration(3, playerViewModelIsSongFavSongIdLiveData);
                    isFavorite = ViewDataBinding.safeUnbox(playerViewModelIsSongFavSongIdLiveData != null ? playerViewModelIsSongFavSongIdLiveData.getValue() : null);
                } else {
                    isFavorite = false;
                }
                // Duration only feeds the remaining time, so it is read just under that value's
                // 0x622 mask.
                songDuration = (dirtyFlags & 0x622L) != 0L && songInfo != null ? songInfo.duration : 0;
                songTitle = (dirtyFlags & 0x602L) != 0L && songInfo != null ? songInfo.title : null;
            } else {
                songTitle = null;
                isFavorite = false;
                songDuration = 0;
            }
            if (loadingFlags != 0L) {
                LiveData loading;
                if (playerViewModel != null) {
                    // SongDetailViewModel keeps its loading state private, so there is none to
                    // observe and the screen is never dimmed for it.
                    loading = null;
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(2, loading);
                isLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 0x622L) != 0L) {
                LiveData<Integer> positionLive;
                if (playerViewModel != null) {
                    positionLive = playerViewModel.getPositionLive();
                } else {
                    positionLive = null;
                }
                updateLiveDataRegistration(5, positionLive);
                int position = ViewDataBinding.safeUnbox(positionLive != null ? positionLive.getValue() : null);
                // The remaining time is duration minus position behind a leading "-"; duration 200
                // and position 50 format 150. A missing position unboxes to 0 and gives the full
                // duration.
                remainingTime = "-" + AppUtils.INSTANCE.formatDuration(songDuration - position);
                if ((dirtyFlags & 0x620L) != 0L) {
                    positionText = AppUtils.INSTANCE.formatDuration(position);
                } else {
                    positionText = null;
                }
            } else {
                remainingTime = null;
                positionText = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData playerViewModelArtworkBytesLive;
                if (playerViewModel != null) {
                    // Artwork arrives as a raw LiveData, so its value is cast to byte[] below.
                    playerViewModelArtworkBytesLive = playerViewModel.getArtworkBytesLive();
                } else {
                    playerViewModelArtworkBytesLive = null;
                }
                updateLiveDataRegistration(6, playerViewModelArtworkBytesLive);
                if (playerViewModelArtworkBytesLive != null) {
                    artworkBytes = (byte[]) playerViewModelArtworkBytesLive.getValue();
                } else {
                    artworkBytes = null;
                }
            } else {
                artworkBytes = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                LiveData<PlaybackState> playerViewModelPlaybackModesLive;
                if (playerViewModel != null) {
                    playerViewModelPlaybackModesLive = playerViewModel.getPlaybackModesLive();
                } else {
                    playerViewModelPlaybackModesLive = null;
                }
                updateLiveDataRegistration(7, playerViewModelPlaybackModesLive);
                PlaybackState playbackState;
                if (playerViewModelPlaybackModesLive != null) {
                    playbackState = playerViewModelPlaybackModesLive.getValue();
                } else {
                    playbackState = null;
                }
                int playbackMode;
                if (playbackState != null) {
                    // Without a playback state, the state, repeat and shuffle modes all fall back
                    // to 0.
                    repeatMode = playbackState.repeatMode;
                    shuffleMode = playbackState.shuffleMode;
                    playbackMode = playbackState.state;
                } else {
                    playbackMode = 0;
                    repeatMode = 0;
                    shuffleMode = 0;
                }
                mode = ViewDataBinding.safeUnbox(playbackMode);
            } else {
                mode = 0;
                repeatMode = 0;
                shuffleMode = 0;
            }
        } else {
            isLoading = false;
            remainingTime = null;
            mode = 0;
            isFavorite = false;
            positionText = null;
            repeatMode = 0;
            shuffleMode = 0;
            songTitle = null;
            artworkBytes = null;
        }
        // Each view is written only under the same mask that guarded computing its value, so a
        // default from a skipped branch never reaches a view.
        if ((dirtyFlags & 0x60aL) != 0L) {
            // backButton's selected state follows the favourite flag for the current song.
            BindingAdapters.setSelected(this.backButton, isFavorite);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindings.setText(this.titleText, positionText);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // The song title goes to artistText, and through setTextOrHide also to durationText.
            BindingAdapters.setText(this.artistText, songTitle);
            BindingAdapters.setTextOrHide(this.durationText, songTitle);
        }
        if ((0x510L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleAnimated(this.seekLayout, extraInfo, false);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // The playback state picks nextButton's tint color, and the repeat mode picks
            // prevButton's tint state.
            BindingAdapters.setTintColor(this.nextButton, mode);
            BindingAdapters.setTintState(this.prevButton, repeatMode);
            ImageView view = this.menuButton;
            // Throws if the view field is null before the image is set.
            Intrinsics.checkNotNullParameter(view, "view");
            // Only SHUFFLE_MODE_ALL selects ic_shuffle_all; every other mode, including the
            // default 0, shows ic_shuffle.
            view.setImageResource(shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_ALL ? eu.priberen.qmusics.R.drawable.ic_shuffle
                    : eu.priberen.qmusics.R.drawable.ic_shuffle_all);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            // The artwork byte array, null when there is no model or value, is handed to
            // setWaveform.
            BindingAdapters.setWaveform(this.shuffleButton, artworkBytes);
        }
        if ((dirtyFlags & 0x622L) != 0L) {
            TextViewBindings.setText(this.lyricsText, remainingTime);
        }
        if ((dirtyFlags & 0x501L) != 0L) {
            // closeButton is checked whenever the sleep timer holds a non-zero value.
            BindingAdapters.setChecked(this.closeButton, sleepTimerActive);
        }
        if (loadingFlags != 0L) {
            // The dim adapter receives null, the height computed above and the loading flag.
            BindingAdapters.setDimmed(this.dimView, null, dimHeight, isLoading);
        }
    }
}
