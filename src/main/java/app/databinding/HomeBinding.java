/*
 * Binds the home layout's player controls to two view models: song info and playback state come
 * from the playback view model, and the extra-action buttons from the playlist view model. Setters
 * and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads only the LiveData whose bits are set, re-registers their
 * observers and then pushes the values into the views. Observer slot 0 is song info, slot 1 extra
 * actions and slot 2 playback modes, and onFieldChange routes callbacks by those slots.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.PlaybackState;
import app.model.SongInfo;
import app.ui.viewmodel.ExtraActionsLoader;
import app.ui.viewmodel.SettingsViewModel;
import app.ui.viewmodel.SongDetailViewModel;
import app.di.base.ScopedViewModel;

import com.budiyev.android.circularprogressbar.CircularProgressBar;

import eu.priberen.qmusics.R;

import ui.util.BindingAdapters;

public class HomeBinding extends PlayerControlsBinding {

    /**
     * Maps the ids of views without bound expressions to their slots in the array built by
     * mapBindings; slots 0 to 6 hold the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Pending-work bits, guarded by this object's lock: 0x1 song info changed, 0x2 extra actions
     * changed, 0x4 playback modes changed, 0x8 playlist view model replaced, 0x10 playback view
     * model replaced, 0x20 full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.nav_host_fragment, 7);
        viewIdIndex.put(R.id.create_playList, 8);
        viewIdIndex.put(R.id.add_song, 9);
        viewIdIndex.put(R.id.bottom_controls, 10);
        viewIdIndex.put(R.id.container, 11);
        viewIdIndex.put(R.id.listViewTextContainer, 12);
        viewIdIndex.put(R.id.extra_actions, 13);
        viewIdIndex.put(R.id.play_container, 14);
        viewIdIndex.put(R.id.progress_circular, 15);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count, which covers the indexes 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdIndex));
    }

    // The views are mapped once and handed on to the constructor that stores them.
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots used by updateLiveDataRegistration; each
        // array slot is cast to the view type that the base constructor expects at that position.
        super(bindingComponent, root, 3,
                (ImageButton) bindings[9],
                (TextView) bindings[3],
                (CardView) bindings[10],
                (ImageButton) bindings[5],
                (RelativeLayout) bindings[11],
                (ImageButton) bindings[8],
                (RelativeLayout) bindings[13],
                (LinearLayout) bindings[12],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (FrameLayout) bindings[7],
                (ImageButton) bindings[6],
                (RelativeLayout) bindings[14],
                (ImageButton) bindings[4],
                (CircularProgressBar) bindings[15],
                (TextView) bindings[2]);
        // The binding tags on the bound views are no longer needed once the views have been
        // mapped, so they are cleared.
        this.subtitleText.setTag(null);
        this.toggleButton.setTag(null);
        this.rootLayout.setTag(null);
        this.artworkImage.setTag(null);
        this.moreButton.setTag(null);
        this.addSongButton.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starting at 0x20 makes the first pass bind every view; requestRebind schedules that
        // pass.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x20 instead of ORing it is enough, because the full-rebind bit alone selects
        // every branch in executeBindings.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown variable id returns false, so the caller can tell that this layout has no
        // such variable; ids 13 and 22 go to the typed setters.
        if (13 == variableId) {
            setPlaylistViewModel((SettingsViewModel) variable);
        } else if (22 == variableId) {
            setPlaybackViewModel((SongDetailViewModel) variable);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration, so each case
        // casts to the LiveData type registered there; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangePlaybackViewModelSongInfoLive((LiveData<SongInfo>) object, fieldId);
            case 1:
                return onChangePlaylistViewModelExtraActions((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangePlaybackViewModelPlaybackModesLive((LiveData<PlaybackState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlaybackViewModelSongInfoLive(LiveData<SongInfo> PlaybackViewModelSongInfoLive, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks song info dirty; any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaylistViewModelExtraActions(LiveData<Boolean> PlaylistViewModelExtraActions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaybackViewModelPlaybackModesLive(LiveData<PlaybackState> PlaybackViewModelPlaybackModesLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field PlaylistViewModel
        SettingsViewModel playlistViewModel = this.playlistViewModel;
        // field PlaybackViewModel
        SongDetailViewModel playbackViewModel = this.playbackViewModel;
        // 0x2a is 0x20 | 0x8 | 0x2: a full rebind, a new playlist view model or an extraActions
        // change. Flags of 0x10 alone give 0 here and skip the extra-action work.
        long extraActionsDirtyFlags = dirtyFlags & 0x2aL;
        // field PlaylistViewModel.extraActions
        LiveData playlistViewModelExtraActions = null;
        // PlaylistViewModel.extraActions.getValue()
        boolean extraActionsValue = false;
        // field PlaybackViewModel.songInfoLive
        LiveData<SongInfo> playbackViewModelSongInfoLive = null;
        // PlaybackViewModel.songInfoLive.getValue()
        SongInfo playbackViewModelSongInfoLiveValue = null;
        // PlaybackViewModel.songInfoLive.getValue().title
        String playbackViewModelSongInfoLiveValueTitle = null;
        // PlaybackViewModel.songInfoLive.getValue().artwork
        long playbackViewModelSongInfoLiveValueArtwork = 0;
        // PlaybackViewModel.songInfoLive.getValue().album
        String playbackViewModelSongInfoLiveValueAlbum = null;
        // field PlaybackViewModel.playbackModesLive
        LiveData<PlaybackState> playbackViewModelPlaybackModesLive = null;
        // PlaybackViewModel.playbackModesLive.getValue()
        PlaybackState playbackViewModelPlaybackModesLiveValue = null;
        // PlaybackViewModel.playbackModesLive.getValue().mode
        int playbackViewModelPlaybackModesLiveValueMode = 0;

        if (extraActionsDirtyFlags != 0) {
            if (playlistViewModel != null) {
                // Every pass through this branch launches a new ExtraActionsLoader on the view
                // model's scope. Mask 3 makes launch replace the null context and start with the
                // main dispatcher and the default start.
                ScopedViewModel.launch(playlistViewModel, null, null,
                        new ExtraActionsLoader(playlistViewModel, null), 3, null);
                // read PlaylistViewModel.extraActions
                playlistViewModelExtraActions = playlistViewModel.extraActions;
            }
            // Points observer slot 1 at the current LiveData; when there is no view model, null is
            // passed, which removes any earlier observer.
            updateLiveDataRegistration(1, playlistViewModelExtraActions);

            // read PlaylistViewModel.extraActions.getValue()
            extraActionsValue = safeUnbox(playlistViewModelExtraActions != null
                    ? (Boolean) playlistViewModelExtraActions.getValue() : null);
        }
        // 0x35 is the union of the song info mask 0x31 and the playback modes mask 0x34, so this
        // block is skipped when only playlist bits are set.
        if ((dirtyFlags & 0x35L) != 0) {
            // 0x31 is 0x20 | 0x10 | 0x1: a full rebind, a new playback view model or a song info
            // change.
            if ((dirtyFlags & 0x31L) != 0) {
                if (playbackViewModel != null) {
                    // read PlaybackViewModel.songInfoLive
                    playbackViewModelSongInfoLive = playbackViewModel.getSongInfoLive();
                }
                updateLiveDataRegistration(0, playbackViewModelSongInfoLive);

                // read PlaybackViewModel.songInfoLive.getValue()
                playbackViewModelSongInfoLiveValue = getPlaybackViewModelSongInfoLiveValue(playbackViewModelSongInfoLive);
                // With no song info, title and album stay null and artwork stays 0, and those
                // defaults are still pushed to the views below.
                if (playbackViewModelSongInfoLiveValue != null) {
                    playbackViewModelSongInfoLiveValueTitle = playbackViewModelSongInfoLiveValue.title;
                    playbackViewModelSongInfoLiveValueArtwork = playbackViewModelSongInfoLiveValue.artwork;
                    playbackViewModelSongInfoLiveValueAlbum = playbackViewModelSongInfoLiveValue.album;
                }
            }
            // 0x34 is 0x20 | 0x10 | 0x4; when there is no PlaybackState value, the tint receives
            // 0.
            if ((dirtyFlags & 0x34L) != 0) {
                if (playbackViewModel != null) {
                    // read PlaybackViewModel.playbackModesLive
                    playbackViewModelPlaybackModesLive = playbackViewModel.getPlaybackModesLive();
                }
                updateLiveDataRegistration(2, playbackViewModelPlaybackModesLive);

                // read PlaybackViewModel.playbackModesLive.getValue()
                playbackViewModelPlaybackModesLiveValue = getPlaybackViewModelPlaybackModesLiveValue(playbackViewModelPlaybackModesLive);
                // read PlaybackViewModel.playbackModesLive.getValue().mode
                playbackViewModelPlaybackModesLiveValueMode = safeUnbox(playbackViewModelPlaybackModesLiveValue != null
                        ? playbackViewModelPlaybackModesLiveValue.state : 0);
            }
        }
        // Views are written only after all reads, each under the same mask that guarded its read,
        // so no view is set from a value that was not re-read in this pass. subtitleText receives
        // the song title and titleText the album.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, playbackViewModelSongInfoLiveValueTitle);
            BindingAdapters.setAlbumArt(this.artworkImage, playbackViewModelSongInfoLiveValueArtwork, true, false);
            TextViewBindingAdapter.setText(this.titleText, playbackViewModelSongInfoLiveValueAlbum);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setTintColor(this.toggleButton, playbackViewModelPlaybackModesLiveValueMode);
        }
        if (extraActionsDirtyFlags != 0) {
            BindingAdapters.setVisibleAnimated(this.moreButton, extraActionsValue, false);
            BindingAdapters.setVisibleAnimated(this.addSongButton, extraActionsValue, false);
        }
        // Only the constructor and invalidateAll set 0x20, so this runs on a full rebind only.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setVisible(this.titleText, true);
        }
    }

    @Override
    public void setPlaylistViewModel(SettingsViewModel playlistViewModel) {
        this.playlistViewModel = playlistViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setPlaybackViewModel(SongDetailViewModel playbackViewModel) {
        this.playbackViewModel = playbackViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    private SongInfo getPlaybackViewModelSongInfoLiveValue(LiveData<SongInfo> songInfoLive) {
        if (songInfoLive == null) {
            return null;
        } else {
            return songInfoLive.getValue();
        }
    }

    private PlaybackState getPlaybackViewModelPlaybackModesLiveValue(LiveData<PlaybackState> playbackModesLive) {
        if (playbackModesLive == null) {
            return null;
        } else {
            return playbackModesLive.getValue();
        }
    }
}
