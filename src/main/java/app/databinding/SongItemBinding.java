/*
 * Binds a song list row with the same flow as SongDetailBinding. The Song fills artist, title and
 * artwork under mask 0xa, and the view model's playback-state LiveData drives the state icon under
 * mask 0xd. Visibility and state icon backgrounds are set only while invalidateAll is pending,
 * using the list artwork size. The row keeps no root field and sets no root background.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.media.callback.TextViewBindings;
import app.model.PlaybackState;
import app.model.Song;
import app.ui.viewmodel.SongDetailViewModel;
import app.util.ui.Dimens;
import eu.priberen.qmusics.R;
import eu.priberen.qmusics.ui.widgets.doubletap.DoubleTapView;
import ui.util.BindingAdapters;

public class SongItemBinding extends MediaBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id lookups fill slots 5 to 10, and slots 0 to 4 hold the other bound views, 11 in all.
        sViewsWithIds.put(R.id.double_tap_view, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.menu_song_detail, 7);
        sViewsWithIds.put(R.id.info_container, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.album, 10);
    }

    public SongItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's sixth view argument is null here, because this layout has no such view.
        // Slots 0 and 1 are both passed up as RelativeLayouts.
        super(bindingComponent, root, 1, (LinearLayout) bindings[10], (TextView) bindings[4],
                (ImageButton) bindings[6],
                (RelativeLayout) bindings[0], null, (DoubleTapView) bindings[5],
                (LinearLayout) bindings[8],
                (View) bindings[7],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (RelativeLayout) bindings[1],
                (LinearLayout) bindings[9]
        );
        this.artistText.setTag(null);
        this.albumText.setTag(null);
        this.artworkImage.setTag(null);
        this.titleText.setTag(null);
        this.stateIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in masks 0xa, 0xd and the setup check, so the first pass binds
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x1, which only mask 0xd contains.
     */
    private boolean onChangeViewModelPlaybackModesLive(LiveData<PlaybackState> ViewModelPlaybackModesLive, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17: song, 22: viewModel
        if (17 == variableId) {
            setSong((Song) variable);
        } else
            if (22 == variableId) {
            setViewModel((SongDetailViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSong(Song Song) {
        this.song = Song;
        synchronized(this) {
            // Bit 0x2 only reaches the song block under mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SongDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 only reaches the playback block under mask 0xd.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaybackModesLive((LiveData<PlaybackState>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so changes made during binding remain
            // for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String songArtist = null;
        java.lang.String songTitle = null;
        int playbackStatePlayerState = 0;
        PlaybackState playbackStateValue = null;
        Song song = this.song;
        long songAlbumId = 0;
        SongDetailViewModel viewModel = this.viewModel;

        // With a null song, album id 0 and null texts are written to the views below.
        if ((dirtyFlags & 0xaL) != 0) {

                if (song != null) {
                    // read song.albumId
                    songAlbumId = song.albumId;
                    // read song.artist
                    songArtist = song.artist;
                    // read song.title
                    songTitle = song.title;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.playbackModesLive
                LiveData<PlaybackState> viewModelPlaybackModesLive = null;
                if (viewModel != null) {
                    viewModelPlaybackModesLive = viewModel.getPlaybackModesLive();
                }
                // Moves slot 0 onto the current view model's LiveData, or clears it when there is
                // none, so an old view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelPlaybackModesLive);


                if (viewModelPlaybackModesLive != null) {
                    // read viewModel.playbackModesLive.getValue()
                    playbackStateValue = viewModelPlaybackModesLive.getValue();
                }


                // With no view model, LiveData or value, the state stays 0 and is still applied to
                // the icon.
                if (playbackStateValue != null) {
                    // read viewModel.playbackModesLive.getValue().state
                    playbackStatePlayerState = playbackStateValue.state;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindings.bindText(this.artistText, songArtist);
            BindingAdapters.setAlbumArt(this.artworkImage, songAlbumId, true, false);
            TextViewBindings.bindText(this.titleText, songTitle);
        }
        // Runs only while invalidateAll is pending. The state icon's width and height both come
        // from Dimens.listArtworkSize of the root's context.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setVisible(this.artistText, true);
            BindingAdapters.setVisible(this.titleText, true);
            BindingAdapters.setBackgroundForElevation(this.stateIcon, true);
            BindingAdapters.setBackground(this.stateIcon, Dimens.listArtworkSize(getRoot().getContext()), Dimens.listArtworkSize(getRoot().getContext()), false);
        }
        // On the first pass this follows the setup block, so background and elevation are set on
        // the icon before its state.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setPlaybackState(this.stateIcon, playbackStatePlayerState);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.playbackModesLive
        flag 1 (0x2L): song
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
