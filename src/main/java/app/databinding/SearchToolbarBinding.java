/*
 * Binds a toolbar to an Artist and a PlayerViewModel. The subtitle shows the artist's name, the
 * title shows a plural album-count string, and the favorite button's selected state follows the
 * LiveData that isFavorite returns for the artist's id. Setters and the favorite callback set
 * dirty bits and request a rebind. executeBindings recomputes the texts only for a new artist or a
 * full rebind, but re-fetches and re-registers the favorite LiveData on every pass that has
 * pending bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.Artist;
import app.ui.viewmodel.PlayerViewModel;

import eu.priberen.qmusics.R;

import ui.util.BindingAdapters;

public class SearchToolbarBinding extends ToolbarBinding {

    /**
     * Maps back, search, menu and the action layout to slots 4 to 7; slots 0 to 3 hold rootLayout,
     * favoriteButton, subtitleText and titleText.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Bits: 0x1 favorite state changed, 0x2 artist replaced, 0x4 view model replaced, 0x8 full
     * rebind.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;

    static {
        viewIdIndex.put(R.id.back, 4);
        viewIdIndex.put(R.id.search, 5);
        viewIdIndex.put(R.id.menu, 6);
        viewIdIndex.put(R.id.linearLayout2, 7);
    }

    public SearchToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    // The views are mapped once and handed on to the constructor that stores them.
    private SearchToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the favorite LiveData; slot 7, the action layout, becomes
        // actionsLayout in the base class.
        super(bindingComponent, root, 1,
                (ImageButton) bindings[1],
                (ImageButton) bindings[4],
                (LinearLayout) bindings[7],
                (ImageButton) bindings[6],
                (ImageButton) bindings[5],
                (TextView) bindings[3]);
        this.favoriteButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setArtist((Artist) variable);
        } else if (22 == variableId) {
            setLibraryViewModel((PlayerViewModel) variable);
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
        switch (localFieldId) {
            case 0:
                return onChangeLibraryViewModelIsFavoriteArtistId((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLibraryViewModelIsFavoriteArtistId(LiveData<Boolean> LibraryViewModelIsFavoriteArtistId, int fieldId) {
        // Only a change of the LiveData value itself, fieldId 0, marks the favorite state dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field Artist
        Artist artist = this.artist;
        // field LibraryViewModel
        PlayerViewModel libraryViewModel = this.libraryViewModel;
        // quantity string for Artist.numberOfAlbums
        String numberOfAlbumsText = null;
        // Artist != null ? Artist.name : null
        String artistName = null;
        // LibraryViewModel.isFavorite(Artist.id)
        LiveData<Boolean> libraryViewModelIsFavoriteArtistId = null;
        // Artist != null ? Artist.numberOfAlbums : 0
        int artistNumberOfAlbums = 0;
        // LibraryViewModel.isFavorite(Artist.id).getValue()
        boolean libraryViewModelIsFavoriteArtistIdGetValue = false;
        // Artist != null ? Artist.id : 0
        long artistId = 0;
        // 0xf holds every bit, so any pending change reaches the favorite lookup and the selected
        // state is reset.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa is 0x8 | 0x2, so only a full rebind or a new artist recomputes the texts; a
            // favorite change alone skips them.
            if ((dirtyFlags & 0xaL) != 0) {
                if (artist != null) {
                    artistName = artist.name;
                    artistNumberOfAlbums = artist.albumCount;
                }

                // The count both selects the plural form and fills the format argument; a null
                // artist gives a count of 0.
                numberOfAlbumsText = titleText.getResources().getQuantityString(R.plurals.number_of_albums, artistNumberOfAlbums, artistNumberOfAlbums);
            }
            // read Artist.id
            artistId = artist != null ? artist.id : 0L;
            // read LibraryViewModel.isFavorite(Artist.id)
            libraryViewModelIsFavoriteArtistId = libraryViewModel != null ? libraryViewModel.isFavorite(artistId) : null;
            // isFavorite may return a different LiveData on each pass, so slot 0 is re-pointed to
            // the one just returned, which replaces the earlier observer.
            updateLiveDataRegistration(0, libraryViewModelIsFavoriteArtistId);

            // read LibraryViewModel.isFavorite(Artist.id).getValue()
            libraryViewModelIsFavoriteArtistIdGetValue = safeUnbox(libraryViewModelIsFavoriteArtistId != null
                    ? libraryViewModelIsFavoriteArtistId.getValue() : null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingAdapters.setSelected(this.favoriteButton, libraryViewModelIsFavoriteArtistIdGetValue);
        }
        // The texts are written only when they were recomputed under 0xa, so passes that carry
        // only a favorite change do not clear them to null.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, artistName);
            TextViewBindingAdapter.setText(this.titleText, numberOfAlbumsText);
        }
    }

    @Override
    public void setArtist(Artist artist) {
        // Marks 0x2, which hits both the 0xa text mask and the favorite lookup, since the artist
        // id may have changed.
        this.artist = artist;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLibraryViewModel(PlayerViewModel libraryViewModel) {
        // Marks 0x4, which affects only the favorite lookup; the texts keep their values.
        this.libraryViewModel = libraryViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
}
