/*
 * Binds an album toolbar layout to four variables: the album item, a player view model, a selected
 * position and an album view state. Each setter stores its value, ORs one dirty bit under a lock
 * and requests a rebind. executeBindings then takes the bits and recomputes only the views whose
 * inputs changed. Along the way it subscribes to two LiveData objects, the favourite state for the
 * album id and the album's song list, whose changes come back through onFieldChange as further
 * dirty bits. The constructor maps the layout's 12 views once and forces a first pass that runs
 * every branch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.Album;
import app.model.Song;
import app.ui.viewmodel.AlbumViewModel;
import app.ui.viewmodel.PlayerViewModel;
import eu.priberen.qmusics.R;

import java.util.List;

/**
 * In mDirtyFlags, 0x1 is the songs LiveData, 0x2 the favourite LiveData, 0x4 viewModel, 0x8 item,
 * 0x10 selectedPosition, 0x20 viewState and 0x40 a full rebind; 0x7f covers them all. Bits from
 * 0x80 up are set only on the local copy inside executeBindings().
 */
public class MainToolbarBinding extends AbstractMenuBinding  {

    /**
     * Maps the ids of views that carry no bound expression to slots 7 to 11 of the 12-slot array
     * that mapBindings returns. The constructor reads those slots as the app bar, back, search,
     * menu and info views.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.app_bar, 7);
        VIEW_INDEXES.put(R.id.back, 8);
        VIEW_INDEXES.put(R.id.search, 9);
        VIEW_INDEXES.put(R.id.menu, 10);
        VIEW_INDEXES.put(R.id.info, 11);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * These two text views exist only in this subclass. They take the album artist and the
     * size-and-position line.
     */
    public final TextView albumArtistText;
    public final TextView sizeText;
    /**
     * Setters and LiveData callbacks OR their bits into this under synchronized(this).
     * executeBindings takes and clears the value in one locked step.
     */
    public long mDirtyFlags = -1L;

    public MainToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The 12 passed here is the slot count of the mapped array. It must exceed the largest
        // index in VIEW_INDEXES, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_INDEXES));
    }

    // takes the views of the layout, mapped once
    private MainToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] variableViews) {
        super(bindingComponent, root, 2
                , (ImageButton) variableViews[1]
                , (ConstraintLayout) variableViews[7]
                , (ImageButton) variableViews[8]
                , (ImageView) variableViews[2]
                , (LinearLayout) variableViews[11]
                , (ImageButton) variableViews[10]
                , (ImageButton) variableViews[9]
                , (TextView) variableViews[4]
                , (TextView) variableViews[6]
        );
        // Clears the layout tags that mapBindings used to find the bound views, so the tags are
        // free once mapping is done.
        this.navigateButton.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) variableViews[0];
        this.rootLayout.setTag(null);
        this.albumArtistText = (TextView) variableViews[3];
        this.albumArtistText.setTag(null);
        this.sizeText = (TextView) variableViews[5];
        this.sizeText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view under the dataBinding id, which is how
        // DataBindingUtil.getBinding finds it again from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Setting 64 (0x40) makes the first executeBindings take every branch, because 0x40 is
            // part of each mask it tests.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids 0 and 1 must match the first arguments of the updateLiveDataRegistration calls in executeBindings() for the songs and
        // favourite LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeViewStateSongsByAlbum((LiveData<List<Song>>) object, fieldId);
            case 1:
                return onChangeViewModelIsFavorite((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The songs LiveData reports with field id 0. Only then is bit 0x1 set and true returned,
     * which makes ViewDataBinding schedule a rebind. Any other id returns false and changes
     * nothing.
     */
    private boolean onChangeViewStateSongsByAlbum(LiveData<List<Song>> viewStateSongsByAlbum, int fieldId) {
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
     * This works the same way for the favourite LiveData, setting bit 0x2.
     */
    private boolean onChangeViewModelIsFavorite(LiveData<Boolean> viewModelIsFavorite, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlayerViewModel viewModel = this.viewModel;
        Album item = this.item;
        Integer selectedPosition = this.selectedPosition;
        AlbumViewModel viewState = this.viewState;
        // 128 (0x80) and 256 (0x100) never appear in mDirtyFlags. They are ORed into the local
        // copy to record which form of the size text was chosen, and 1024 and 512 do the same for
        // the song-list check.
        long knownSizeFlag = 128L;
        int itemSize;
        int noItemSize;
        String itemArtist;
        String itemTitle;
        long itemId;
        boolean itemIsFavorite;
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x58 is the full rebind, item or selectedPosition bit, which together are every
            // input of the size line. For example, a null item or a songCount of 0 gives
            // noItemSize 1 and adds bit 256, while a songCount of 12 adds bit 128.
            long sizeFlags = dirtyFlags & 0x58L;
            if (sizeFlags != 0L) {
                if (item != null) {
                    itemSize = item.songCount;
                } else {
                    itemSize = 0;
                }
                if (itemSize == 0) {
                    noItemSize = 1;
                } else {
                    noItemSize = 0;
                }
                if (sizeFlags != 0L) {
                    dirtyFlags |= noItemSize != 0 ? 256L : knownSizeFlag;
                }
            } else {
                itemSize = 0;
                noItemSize = 0;
            }
            // 0x48 is the full rebind or item bit. Title and artist are read only then and stay
            // null otherwise, and the same mask guards their setText calls below.
            if ((0x48L & dirtyFlags) != 0L && item != null) {
                itemArtist = item.artist;
                itemTitle = item.title;
            } else {
                itemTitle = null;
                itemArtist = null;
            }
            // 0x6f covers every bit except selectedPosition. The masks 0x4e, 0x69 and 0x48 that
            // use itemId later are all subsets of it, so itemId holds the real id, or 0 for a null
            // item, wherever it is read.
            if ((dirtyFlags & 0x6fL) != 0L) {
                if (item != null) {
                    itemId = item.id;
                } else {
                    itemId = 0L;
                }
                // Whenever the item, the view model or the favourite value changes, this queries
                // isFavorite again for the current id and registers the result under local id 1,
                // replacing the previous LiveData. A null view model registers null, which drops
                // the old subscription, and safeUnbox turns a null value into false.
                if ((dirtyFlags & 0x4eL) != 0L) {
                    LiveData<Boolean> viewModelIsFavoriteItemId;
                    if (viewModel != null) {
                        viewModelIsFavoriteItemId = viewModel.isFavorite(itemId);
                    } else {
                        viewModelIsFavoriteItemId = null;
                    }
                    updateLiveDataRegistration(1, viewModelIsFavoriteItemId);
                    itemIsFavorite = safeUnbox(
                            viewModelIsFavoriteItemId != null ? viewModelIsFavoriteItemId.getValue() : null);
                } else {
                    itemIsFavorite = false;
                }
            } else {
                itemIsFavorite = false;
                itemId = 0L;
            }
        } else {
            itemIsFavorite = false;
            itemTitle = null;
            itemSize = 0;
            noItemSize = 0;
            itemArtist = null;
            itemId = 0L;
        }
        String formattedPosition;
        if ((dirtyFlags & 0x58L) != 0L) {
            // safeUnbox maps a null selectedPosition to 0 before formatting. The result feeds only
            // the size line, so it shares that line's 0x58 mask.
            long position = safeUnbox(selectedPosition);
            formattedPosition = app.util.AppUtils.formatDuration(position);
        } else {
            formattedPosition = null;
        }
        // 0x69 is the full rebind, viewState, item or songs LiveData bit. The album's song list is
        // looked up by itemId and registered under local id 0. A null or empty list leaves the
        // subtitle VISIBLE, while three songs give a size of 3, which is above 0, so the subtitle
        // becomes GONE.
        long songsFlags = dirtyFlags & 0x69L;
        int emptyVisibility;
        if (songsFlags != 0L) {
            LiveData<List<Song>> viewStateSongsByAlbum;
            if (viewState != null) {
                viewStateSongsByAlbum = viewState.getSongsByAlbum(itemId);
            } else {
                viewStateSongsByAlbum = null;
            }
            updateLiveDataRegistration(0, viewStateSongsByAlbum);
            List<Song> songsByAlbumGetValue;
            if (viewStateSongsByAlbum != null) {
                songsByAlbumGetValue = viewStateSongsByAlbum.getValue();
            } else {
                songsByAlbumGetValue = null;
            }
            int hasSongs;
            if ((songsByAlbumGetValue != null ? songsByAlbumGetValue.size() : 0) > 0) {
                hasSongs = 1;
            } else {
                hasSongs = 0;
            }
            if (songsFlags != 0L) {
                dirtyFlags |= hasSongs != 0 ? 1024L : 512L;
            }
            if (hasSongs != 0) {
                emptyVisibility = View.GONE;
            } else {
                emptyVisibility = View.VISIBLE;
            }
        } else {
            emptyVisibility = View.VISIBLE;
        }
        // Bit 0x80 is set only in this pass and only when the size branch ran with a non-zero
        // count, so the count text stays null otherwise and the unknown string takes its place.
        String itemSizeText = (0x80L & dirtyFlags) != 0L ? String.valueOf(itemSize) : null;
        long sizeTextFlags = 0x58L & dirtyFlags;
        // The line is the count or the unknown string, a space, the separator, a space and the
        // formatted position. With a songCount of 12 it reads "12 ", then the separator, then " "
        // followed by the formatted position.
        String sizeLine = sizeTextFlags != 0L
                ? new StringBuilder((noItemSize != 0 ? sizeText.getResources().getString(R.string.unknown) : itemSizeText) + " ")
                .append(sizeText.getResources().getString(R.string.separator)).toString() + " " + formattedPosition : null;
        if ((0x4eL & dirtyFlags) != 0L) {
            // The navigate button's selected state mirrors the favourite value, which is false
            // when either the view model or the LiveData value is null.
            ui.util.BindingAdapters.setSelected(this.navigateButton, itemIsFavorite);
        }
        if ((0x48L & dirtyFlags) != 0L) {
            // Album art is keyed by itemId, which is 0 when the item is null.
            ui.util.BindingAdapters.setAlbumArt(this.logoImage, itemId, true, false);
            TextViewBindingAdapter.setText(this.albumArtistText, itemArtist);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if (sizeTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.sizeText, sizeLine);
        }
        if ((dirtyFlags & 0x69L) != 0L) {
            // Only the subtitle's visibility depends on the song list; its text is not set here.
            this.subtitleText.setVisibility(emptyVisibility);
        }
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
        // Routes the numeric variable ids to their setters. An id not listed here returns false
        // and leaves every variable untouched.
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
            // Any set bit counts as pending, including the full-rebind bit that the constructor
            // and invalidateAll set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(Album item) {
        // The field is assigned before its bit is set under the lock, so a pass that sees bit 0x8
        // reads the new item. notifyPropertyChanged uses the same id that setVariable matches, and
        // the other three setters follow this pattern with their own bits.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PlayerViewModel viewModel) {
        // Bit 0x4 reaches only the favourite lookup and the navigate button's selected state.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSelectedPosition(Integer selectedPosition) {
        // Bit 0x10 reaches only the size line, through the 0x58 mask.
        this.selectedPosition = selectedPosition;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewState(AlbumViewModel viewState) {
        // Bit 0x20 reaches only the song-list lookup and the subtitle visibility, through the 0x69
        // mask.
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

}
