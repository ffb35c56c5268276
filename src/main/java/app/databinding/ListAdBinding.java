/*
 * Binds an artist list screen with an ad placeholder to an ArtistsViewModel and shows countText
 * only when the artists list is empty or missing. Setting the view model or a change of the
 * artists LiveData sets a dirty bit and requests a rebind. executeBindings then re-reads the
 * artists, re-registers observer slot 0 and sets the text's visibility. The list and ad
 * placeholder views are handed to the inherited binding and are not touched here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Artist;
import app.ui.viewmodel.ArtistsViewModel;

import eu.priberen.qmusics.R;

import java.util.List;

public class ListAdBinding extends FragmentArtistsBinding {

    /**
     * Maps the list and ad placeholder ids to array slots 2 and 3; slots 0 and 1 hold adContainer
     * and countText.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Bits: 0x1 artists changed, 0x2 view model replaced, 0x4 full rebind.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout adContainer;
    public final TextView countText;

    static {
        viewIdIndex.put(R.id.list, 2);
        viewIdIndex.put(R.id.nativeAdPlaceHolder, 3);
    }

    public ListAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    // The views are mapped once and handed on to the constructor that stores them.
    private ListAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the artists LiveData.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[2],
                (FrameLayout) bindings[3]);
        this.adContainer = (RelativeLayout) bindings[0];
        this.adContainer.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // 0x4 lies inside the 0x7 mask, so a full rebind re-reads the artists.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 22 is the only variable this layout accepts; it goes to setListViewModel.
        if (22 == variableId) {
            setListViewModel((ArtistsViewModel) variable);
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
                return onChangeViewModelArtists((LiveData<List<Artist>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelArtists(LiveData<List<Artist>> ViewModelArtists, int fieldId) {
        // Only a change of the LiveData value itself (fieldId 0) marks the artists dirty.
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
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field ViewModel
        ArtistsViewModel viewModel = this.viewModel;
        // field ViewModel.artists
        LiveData<List<Artist>> viewModelArtists = null;
        // ViewModel.artists.getValue()
        List<Artist> viewModelArtistsValue = null;
        // ViewModel.artists.getValue().size()
        int viewModelArtistsValueSize = 0;
        // ViewModel.artists.getValue().size() > 0 ? View.GONE : View.VISIBLE
        int switchResultDefault = 0;
        boolean size_greater_than_0 = false;
        // 0x7 covers every bit the setters and callbacks can set, so any pending change re-reads
        // the artists.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read ViewModel.artists
                viewModelArtists = viewModel.getArtists();
            }
            updateLiveDataRegistration(0, viewModelArtists);

            if (viewModelArtists != null) {
                // read ViewModel.artists.getValue()
                viewModelArtistsValue = viewModelArtists.getValue();
            }

            // A missing view model, LiveData or value counts as 0 and leaves countText VISIBLE.
            // For example, three artists give 3 > 0, which hides the text with GONE.
            viewModelArtistsValueSize = viewModelArtistsValue != null ? viewModelArtistsValue.size() : 0;
            size_greater_than_0 = viewModelArtistsValueSize > 0;
            if ((dirtyFlags & 0x7L) != 0) {
                // Records which branch was taken, 0x10 for a non-empty list and 0x8 for an empty
                // one, on the local copy only; the field is not changed.
                dirtyFlags |= size_greater_than_0 ? 0x10L : 0x8L;
            }
            switchResultDefault = size_greater_than_0 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.countText.setVisibility(switchResultDefault);
        }
    }

    @Override
    public void setListViewModel(ArtistsViewModel viewModel) {
        // The model is stored in the inherited viewModel field, and bit 0x2 is set, which the 0x7
        // mask picks up on the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
}
