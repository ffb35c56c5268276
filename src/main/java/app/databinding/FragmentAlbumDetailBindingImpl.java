/*
 * Binds the album detail toolbar to four inputs: an Album item, a PlayerViewModel, a selected
 * position and an AlbumViewModel. Each setter stores its value in the inherited field, ORs its bit
 * into mDirtyFlags and requests a rebind, and the two LiveData callbacks do the same for slots 0
 * and 1. executeBindings copies and clears the flags and computes only the values whose masks
 * overlap the pending bits. It also re-registers each LiveData it reads, so the observers follow
 * the current item, then writes the logo, titles, info line, favourite state and subtitle
 * visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.util.AppUtils;
import app.media.callback.TextViewBindings;
import app.model.Album;
import app.model.Song;
import ui.util.BindingAdapters;
import app.ui.viewmodel.AlbumViewModel;
import app.ui.viewmodel.PlayerViewModel;

import eu.priberen.qmusics.R;

import java.util.List;

/**
 * Binds the album toolbar. 0x1 and 0x2 are the observed LiveData slots, 0x4 to 0x20 the viewModel,
 * item, selectedPosition and viewState setters, and 0x40 a full rebind.
 */
public class FragmentAlbumDetailBindingImpl extends AbstractMenuBinding {

    /**
     * Holds slots 7 to 11. Slots 0 to 6 hold views with binding expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(eu.priberen.qmusics.R.id.app_bar, 7);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.back, 8);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.search, 9);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.menu, 10);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.info, 11);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView5;

    /**
     * -1 marks every bit dirty until the constructor replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    public FragmentAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the view array: slots 0 to 6 are found through layout tags and slots 7
        // to 11 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, FragmentAlbumDetailBindingImpl.sViewsWithIds));
    }

    private FragmentAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots and matches cases 0 and 1 in onFieldChange. The views
        // are passed in the base constructor's parameter order, which is not slot order.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        this.navigateButton.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root under the dataBinding tag id, so it can be found again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x40 is in every mask, so the first pass fills every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller learns this layout has no such variable; a
        // value of the wrong type fails its cast with ClassCastException.
        if (1 == variableId) {
            setItem((app.model.Album) variable);
        } else if (9 == variableId) {
            setViewModel((app.ui.viewmodel.PlayerViewModel) variable);
        } else if (20 == variableId) {
            setSelectedPosition((Integer) variable);
        } else if (22 == variableId) {
            setViewState((app.ui.viewmodel.AlbumViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(Album item) {
        // The field is written before the bit is set, so the pass that sees the bit reads the new
        // value.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewState(AlbumViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the songsByAlbum LiveData and slot 1 the isFavorite LiveData, as
                // registered in executeBindings.
                return onChangeViewModelSongsByAlbum(((androidx.lifecycle.LiveData<java.util.List<app.model.Song>>) object), fieldId);
            case 1:
                return onChangeViewModelIsFavoriteAlbumId(((androidx.lifecycle.LiveData<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSongsByAlbum(androidx.lifecycle.LiveData<java.util.List<app.model.Song>> ViewModelSongsByAlbum, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets bit 0x1. Other ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFavoriteAlbumId(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFavoriteAlbumId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set by a setter during this
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerViewModel viewModel = this.viewModel;
        Album item = this.item;
        Integer selectedPosition = this.selectedPosition;
        AlbumViewModel viewState = this.viewState;
        // 0x80 is set only in the local copy, when the song count is nonzero, and it gates
        // numberOfSongsText.
        long knownCountFlag = 128L;
        int itemNumberOfSongs;
        boolean noSongs;
        String itemName;
        String itemCreator;
        long itemId;
        boolean isFavorite;
        // 0x7f covers every input bit from 0x1 to 0x40. When none is set, all derived values keep
        // their defaults.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x58 covers item, selected position or a full rebind, which are the inputs of the
            // info text.
            long countFlags = dirtyFlags & 0x58L;
            if (countFlags != 0L) {
                if (item != null) {
                    itemNumberOfSongs = item.songCount;
                } else {
                    itemNumberOfSongs = 0;
                }
                // A null item counts as zero songs.
                noSongs = itemNumberOfSongs == 0;
                if (countFlags != 0L) {
                    // Bit 256 marks a zero count and bit 128 a nonzero count. Both are set only in
                    // the local copy.
                    dirtyFlags |= noSongs ? 256L : knownCountFlag;
                }
            } else {
                itemNumberOfSongs = 0;
                noSongs = false;
            }
            // 0x48 is the item bit or a full rebind. A null item leaves the title and artist null.
            if ((dirtyFlags & 0x48L) != 0L && item != null) {
                itemName = item.title;
                itemCreator = item.artist;
            } else {
                itemCreator = null;
                itemName = null;
            }
            // The favourite lookup and the song list both need the id, so 0x6f joins their masks.
            // A null item gives id 0.
            if ((dirtyFlags & 0x6fL) != 0L) {
                if (item != null) {
                    itemId = item.id;
                } else {
                    itemId = 0L;
                }
                // 0x4e is full rebind, item, viewModel or a favourite change (0x40|0x8|0x4|0x2),
                // which are the inputs of the favourite flag.
                if ((dirtyFlags & 0x4eL) != 0L) {
                    LiveData<Boolean> isFavoriteAlbumId;
                    if (viewModel != null) {
                        // The LiveData is fetched again for the current id and slot 1 is
                        // re-registered onto it, so a new item moves the observer to its album.
                        isFavoriteAlbumId = viewModel.isFavorite(itemId);
                    } else {
                        isFavoriteAlbumId = null;
                    }
                    // Registering in slot 1 replaces the previous observer, and a null LiveData
                    // leaves slot 1 with nothing observed.
                    updateLiveDataRegistration(1, isFavoriteAlbumId);
                    // safeUnbox turns a null LiveData or a null value into false.
                    isFavorite = ViewDataBinding.safeUnbox(isFavoriteAlbumId != null ? isFavoriteAlbumId.getValue() : null);
                } else {
                    isFavorite = false;
                }
            } else {
                isFavorite = false;
                itemId = 0L;
            }
        } else {
            isFavorite = false;
            itemCreator = null;
            itemNumberOfSongs = 0;
            noSongs = false;
            itemName = null;
            itemId = 0L;
        }
        String selectedPositionText;
        if ((dirtyFlags & 0x58L) != 0L) {
            // A null position unboxes to 0 before formatting.
            long selectedPositionLong = ViewDataBinding.safeUnbox(selectedPosition);
            selectedPositionText = AppUtils.INSTANCE.formatDuration(selectedPositionLong);
        } else {
            selectedPositionText = null;
        }
        // 0x69 is full rebind, viewState, item or a song-list change (0x40|0x20|0x8|0x1). The list
        // is looked up by item id, so a new item moves slot 0 to that album's LiveData.
        long songsFlags = dirtyFlags & 0x69L;
        int subtitleVisibility;
        if (songsFlags != 0L) {
            LiveData<List<Song>> songsByAlbum;
            if (viewState != null) {
                songsByAlbum = viewState.getSongsByAlbum(itemId);
            } else {
                songsByAlbum = null;
            }
            updateLiveDataRegistration(0, songsByAlbum);
            List<Song> songsByAlbumGetValue;
            if (songsByAlbum != null) {
                songsByAlbumGetValue = songsByAlbum.getValue();
            } else {
                songsByAlbumGetValue = null;
            }
            // A null list counts as empty.
            boolean hasSongs = (songsByAlbumGetValue != null ? songsByAlbumGetValue.size() : 0) > 0;
            if (songsFlags != 0L) {
                dirtyFlags |= hasSongs ? 1024L : 512L;
            }
            if (hasSongs) {
                // When songs are present the subtitle is hidden (GONE, 8). An empty or missing
                // list shows it (VISIBLE, 0).
                subtitleVisibility = View.GONE;
            } else {
                subtitleVisibility = View.VISIBLE;
            }
        } else {
            subtitleVisibility = View.VISIBLE;
        }
        // numberOfSongsText is non-null only when the count was recomputed and is nonzero. For a
        // zero count, noSongs is true and the unknown string is used instead, so this null never
        // reaches the text.
        String numberOfSongsText = (0x80L & dirtyFlags) != 0L ? String.valueOf(itemNumberOfSongs) : null;
        long infoFlags = 0x58L & dirtyFlags;
        // Example: 12 songs give "12 ", the separator string and a space, joined by
        // the formatted position. With zero songs the unknown string
        // replaces the count.
        String infoText = infoFlags != 0L
                ? new StringBuilder((noSongs ? mboundView5.getResources().getString(R.string.unknown) : numberOfSongsText) + " ")
                .append(mboundView5.getResources().getString(R.string.separator)).toString() + " " + selectedPositionText : null;
        if ((0x4eL & dirtyFlags) != 0L) {
            // navigateButton's selected state follows the favourite flag.
            BindingAdapters.setSelected(this.navigateButton, isFavorite);
        }
        if ((0x48L & dirtyFlags) != 0L) {
            // logoImage loads artwork by item id, which is 0 for a null item. mboundView3 shows
            // the album title and titleText shows the artist.
            BindingAdapters.loadArtwork(this.logoImage, itemId, true, false);
            TextViewBindings.setText(this.mboundView3, itemName);
            TextViewBindings.setText(this.titleText, itemCreator);
        }
        if (infoFlags != 0L) {
            // mboundView5 receives the count, separator and position line built above, and is
            // written only when 0x58 bits are set.
            TextViewBindings.setText(this.mboundView5, infoText);
        }
        if ((dirtyFlags & 0x69L) != 0L) {
            // subtitleText is hidden when the album has songs and shown when the list is empty or
            // missing.
            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }
}
