/*
 * Binds a song detail screen. The Song supplies artist, title and album artwork, and the view
 * model's playback-state LiveData drives the state icon. executeBindings runs three groups of
 * work, each gated by its own mask: song fields (0xa), playback state (0xd), and a setup of
 * visibility and artwork-sized backgrounds that runs only on invalidateAll (0x8). Setting the song
 * never touches the LiveData registration, and setting the view model never re-reads the song.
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

public class SongDetailBinding extends MediaBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id lookups fill slots 6 to 12. Slots 0 to 5 hold the remaining views, which the
        // constructor casts to the parent's fields and to rootLayout.
        sViewsWithIds.put(R.id.cover_front, 6);
        sViewsWithIds.put(R.id.double_tap_view, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.menu_song_detail, 9);
        sViewsWithIds.put(R.id.info_container, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.album, 12);
    }

    public final RelativeLayout rootLayout;

    public SongDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SongDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved, for the playback-state LiveData. Slot 0 goes to the
        // parent as a RelativeLayout, while slot 1 is kept here as rootLayout.
        super(bindingComponent, root, 1, (LinearLayout) bindings[12], (TextView) bindings[5],
                (ImageButton) bindings[8],
                (RelativeLayout) bindings[0], (LinearLayout) bindings[6],
                (DoubleTapView) bindings[7],
                (LinearLayout) bindings[10],
                (View) bindings[9],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (RelativeLayout) bindings[2],
                (LinearLayout) bindings[11]
        );
        this.artistText.setTag(null);
        this.albumText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.artworkImage.setTag(null);
        this.titleText.setTag(null);
        this.stateIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks, so the first pass binds the song, the playback
                // state and the setup block.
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
     * Sets bit 0x1, which only mask 0xd contains, so a state change leaves the song views alone.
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
            // Bit 0x2 is only in mask 0xa, so a new song rebinds only the texts and artwork.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SongDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xd, so a new view model re-subscribes and re-reads the
            // playback state but not the song.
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
            // Takes and clears the flags under the lock. Changes arriving while binding stay set
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String songArtist = null;
        java.lang.String songTitle = null;
        int playbackStatePlayerState = 0;
        Song song = this.song;
        long songAlbumId = 0;
        SongDetailViewModel viewModel = this.viewModel;

        // 0xa is song (0x2) plus invalidateAll (0x8). A null song leaves album id 0 and null
        // texts, and those are still written below.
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
        // 0xd is playback LiveData (0x1) plus view model (0x4) plus invalidateAll (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.playbackModesLive
                LiveData<PlaybackState> viewModelPlaybackModesLive = null;
                if (viewModel != null) {
                    viewModelPlaybackModesLive = viewModel.getPlaybackModesLive();
                }
                // Points slot 0 at the current view model's LiveData, or clears it when there is
                // none.
                updateLiveDataRegistration(0, viewModelPlaybackModesLive);


                // read viewModel.playbackModesLive.getValue()
                PlaybackState viewModelPlaybackModesLiveGetValue = null;
                if (viewModelPlaybackModesLive != null) {
                    viewModelPlaybackModesLiveGetValue = viewModelPlaybackModesLive.getValue();
                }


                // A missing view model, LiveData or value leaves the state at 0, which
                // setPlaybackState receives as it stands.
                if (viewModelPlaybackModesLiveGetValue != null) {
                    // read viewModel.playbackModesLive.getValue().state
                    playbackStatePlayerState = viewModelPlaybackModesLiveGetValue.state;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindings.bindText(this.artistText, songArtist);
            // The true argument here is the only one that differs from MediaGroupBinding's artwork
            // call.
            BindingAdapters.setAlbumArt(this.artworkImage, songAlbumId, true, false);
            TextViewBindings.bindText(this.titleText, songTitle);
        }
        // Runs only while invalidateAll is pending, as after construction. It makes artist and
        // title visible and gives the root and state icon backgrounds sized from
        // Dimens.mainArtworkSize of the root's context.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setVisible(this.artistText, true);
            BindingAdapters.setBackground(this.rootLayout, null, Dimens.mainArtworkSize(getRoot().getContext()), false);
            BindingAdapters.setVisible(this.titleText, true);
            BindingAdapters.setBackgroundForElevation(this.stateIcon, true);
            BindingAdapters.setBackground(this.stateIcon, Dimens.mainArtworkSize(getRoot().getContext()), Dimens.mainArtworkSize(getRoot().getContext()), false);
        }
        // On the first pass this comes after the setup block, so the icon's background and
        // elevation calls precede its state.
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
