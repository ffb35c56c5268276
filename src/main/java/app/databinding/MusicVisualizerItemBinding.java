/*
 * Binds one track row in a song list and marks it when it is the track now playing. There are two
 * inputs, a Song and a SongDetailViewModel, and two LiveData objects taken from the view model,
 * the current song info and the playback state. Setters and LiveData callbacks OR dirty bits under
 * a lock. executeBindings takes them, re-reads both LiveData values and registers them under local
 * ids 0 and 1. It compares the current song id with the row's track id and then updates the texts,
 * the tints, the now-playing state and the visibility of the track number. The track and view
 * model are stored in fields of the superclass, and the constructor maps 11 views once before
 * forcing a full first pass.
 */
package app.databinding;

import android.support.v4.media.session.PlaybackStateCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.PlaybackState;
import app.model.Song;
import app.model.SongInfo;
import app.ui.viewmodel.SongDetailViewModel;
import eu.priberen.qmusics.R;
import eu.priberen.qmusics.ui.widgets.MusicVisualizer;

public class MusicVisualizerItemBinding extends BaseMusicItemBinding  {

    /**
     * Maps the ids of views that carry no bound expression to slots 7 to 10 of the 11-slot array
     * that mapBindings returns.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.textViewContainer, 7);
        VIEW_INDEXES.put(R.id.container, 8);
        VIEW_INDEXES.put(R.id.visualizer, 9);
        VIEW_INDEXES.put(R.id.item_menu, 10);
    }
    // views
    public final LinearLayout itemLayout;
    /**
     * These two views are added by this subclass; the item layout is the one that receives the
     * now-playing state in executeBindings.
     */
    public final RelativeLayout rootLayout;
    /**
     * The -1 start is overwritten in the constructor with 0x10, so every branch of executeBindings() runs on the
     * first pass.
     */
    public long mDirtyFlags = -1L;

    public MusicVisualizerItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 passed here is the slot count and must exceed the largest index in VIEW_INDEXES,
        // which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_INDEXES));
    }

    // takes the views of the layout, mapped once
    private MusicVisualizerItemBinding(DataBindingComponent bindingComponent, View root, Object[] variableViews) {
        super(bindingComponent, root, 2,
                (TextView) variableViews[5],
                (TextView) variableViews[3],
                (View) variableViews[8],
                (ImageButton) variableViews[10],
                (TextView) variableViews[4],
                (LinearLayout) variableViews[7],
                (TextView) variableViews[2],
                (TextView) variableViews[1],
                (MusicVisualizer) variableViews[9]);
        // Clears the layout tags that mapBindings used to find the bound views, so the tags are
        // free after mapping.
        this.albumText.setTag(null);
        this.artistText.setTag(null);
        this.rootLayout = (RelativeLayout) variableViews[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (LinearLayout) variableViews[6];
        this.itemLayout.setTag(null);
        this.indicatorView.setTag(null);
        this.titleText.setTag(null);
        this.trackNumberText.setTag(null);
        // Stores the binding on the root under the dataBinding id so that
        // DataBindingUtil.getBinding can find it from the row's view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids 0 and 1 must match the first arguments of the two updateLiveDataRegistration calls in executeBindings(); any other id
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangePlayerViewModelSongInfoLive((LiveData<SongInfo>) object, fieldId);
            case 1:
                return onChangePlayerViewModelPlaybackModesLive((LiveData<PlaybackState>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The bits are 0x1 for the song info LiveData, 0x2 for the playback state LiveData, 0x4 for
     * the track, 0x8 for the view model and 0x10 for a full rebind. A LiveData reports field id 0,
     * which sets bit 0x1 and returns true so that a rebind is scheduled.
     */
    private boolean onChangePlayerViewModelSongInfoLive(LiveData<SongInfo> playerViewModelSongInfoLive, int fieldId) {
        final int FIELD = 0;
        switch (fieldId) {
            case FIELD:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * This works the same way for the playback state, setting bit 0x2.
     */
    private boolean onChangePlayerViewModelPlaybackModesLive(LiveData<PlaybackState> playerViewModelPlaybackModesLive, int fieldId) {
        final int FIELD = 0;
        switch (fieldId) {
            case FIELD:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that lands during the pass
        // sets a new bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Song track = mTrack;
        SongDetailViewModel playerViewModel = mPlayerViewModel;
        // 0x1f covers every bit, so any change at all enters the main branch.
        long allFlags = 0x1fL & dirtyFlags;
        String trackArtist;
        String trackTitle;
        int trackNumberValue;
        int playbackStateValue;
        boolean isCurrentTrack;
        String trackAlbum;
        if (allFlags != 0L) {
            // 0x14 is the full rebind or track bit. A null track gives a track number of 0 and
            // null texts.
            if ((dirtyFlags & 0x14L) != 0L) {
                int trackNumber;
                if (track != null) {
                    trackNumber = track.trackNumber;
                    trackArtist = track.artist;
                    trackTitle = track.title;
                    trackAlbum = track.album;
                } else {
                    trackNumber = 0;
                    trackArtist = null;
                    trackAlbum = null;
                    trackTitle = null;
                }
                trackNumberValue = safeUnbox(trackNumber);
            } else {
                trackNumberValue = 0;
                trackArtist = null;
                trackAlbum = null;
                trackTitle = null;
            }
            // The track id is read on every pass, because the current-track check below needs it
            // whichever input changed.
            long trackId = track != null ? track.id : 0L;
            LiveData<SongInfo> playerViewModelSongInfoLive;
            LiveData<PlaybackState> playerViewModelPlaybackModesLive;
            // Both LiveData objects are fetched again and registered under ids 0 and 1 on any
            // change, even when only the track changed. A null view model registers null for both,
            // which drops the old subscriptions and leaves both values null.
            if (playerViewModel != null) {
                playerViewModelSongInfoLive = playerViewModel.getSongInfoLive();
                playerViewModelPlaybackModesLive = playerViewModel.getPlaybackModesLive();
            } else {
                playerViewModelSongInfoLive = null;
                playerViewModelPlaybackModesLive = null;
            }
            updateLiveDataRegistration(0, playerViewModelSongInfoLive);
            updateLiveDataRegistration(1, playerViewModelPlaybackModesLive);
            SongInfo songInfo;
            if (playerViewModelSongInfoLive != null) {
                songInfo = playerViewModelSongInfoLive.getValue();
            } else {
                songInfo = null;
            }
            PlaybackState playbackState;
            if (playerViewModelPlaybackModesLive != null) {
                playbackState = playerViewModelPlaybackModesLive.getValue();
            } else {
                playbackState = null;
            }
            // A null song info gives id 0 and a null playback state gives state 0. The row counts
            // as current when the ids match: a track id of 42 against a song info id of 42 is
            // current, and against 43 it is not.
            long currentSongId = songInfo != null ? songInfo.id : 0L;
            int state = playbackState != null ? playbackState.state : 0;
            boolean isCurrent = currentSongId == trackId;
            playbackStateValue = safeUnbox(state);
            isCurrentTrack = safeUnbox(isCurrent);
        } else {
            playbackStateValue = 0;
            isCurrentTrack = false;
            trackNumberValue = 0;
            trackArtist = null;
            trackAlbum = null;
            trackTitle = null;
        }

        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.albumText, trackAlbum);
            TextViewBindingAdapter.setText(this.artistText, trackArtist);
            ui.util.BindingAdapters.setText(this.titleText, trackTitle);
            // A track number of 0 shows "-", while 7 shows "7".
            this.trackNumberText.setText(trackNumberValue != 0 ? String.valueOf(trackNumberValue) : "-");
        }
        // 0x1d leaves out 0x2 because the tints depend only on isCurrentTrack, which is built from
        // the song info and the track, not from the playback state.
        if ((dirtyFlags & 0x1dL) != 0L) {
            ui.util.BindingAdapters.setSelectedTint(this.albumText, isCurrentTrack, false);
            ui.util.BindingAdapters.setSelectedTint(this.artistText, isCurrentTrack, false);
            ui.util.BindingAdapters.setSelectedTint(this.indicatorView, isCurrentTrack, false);
            ui.util.BindingAdapters.setSelectedTint(this.titleText, isCurrentTrack, true);
        }
        if (allFlags != 0L) {
            // The now-playing adapter receives both the current flag and the raw state, and it
            // runs on any change.
            ui.util.BindingAdapters.setNowPlaying(this.itemLayout, isCurrentTrack, playbackStateValue);
            // the track number is hidden while the current track is in state 3
            int hiddenVisibility = isCurrentTrack ? View.INVISIBLE : View.VISIBLE;
            // For the current track while playing, the result is INVISIBLE, which keeps the
            // number's space in the row. For the current track in any other state, or for any
            // other track, the number is VISIBLE, because hiddenVisibility is used only when
            // isCurrentTrack is true.
            this.trackNumberText.setVisibility((!(isCurrentTrack && (playbackStateValue == PlaybackStateCompat.STATE_PLAYING))) ? View.VISIBLE : hiddenVisibility);
            ui.util.BindingAdapters.setSelectedTint(this.trackNumberText, isCurrentTrack, isCurrentTrack);
        }
    }

    @Override
    public void invalidateAll() {
        // 0x10 is part of every mask in executeBindings (0x1f, 0x14 and 0x1d), so replacing the
        // flags with it forces a full pass.
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the ids 17 and 22 are accepted here; any other id returns false with nothing
        // changed.
        if (17 == variableId) {
            setTrack((Song) variable);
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
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPlayerViewModel(SongDetailViewModel playerViewModel) {
        // The value is stored before bit 0x8 is set, so the next pass fetches both LiveData
        // objects from the new view model and updates the tints and the now-playing state.
        this.mPlayerViewModel = playerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setTrack(Song track) {
        // Bit 0x4 makes the next pass reload the texts and track number and re-check whether this
        // row is the current track.
        this.mTrack = track;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

}
