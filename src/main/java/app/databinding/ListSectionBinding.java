/*
 * Binds a list section to a PlaylistViewModel, hiding the LinearLayout container while the
 * playlists LiveData holds at least one playlist. Setting the view model, or a change in that
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, re-reads the LiveData, moves observer slot 0 onto it and applies the
 * visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.Playlist;
import app.ui.viewmodel.PlaylistViewModel;
import eu.priberen.qmusics.R;

import java.util.List;

public class ListSectionBinding extends ListHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id textView goes to slot 3 of the array mapBindings returns, and the
        // constructor reads it from there as the title text.
        sViewsWithIds.put(R.id.textView, 3);
    }

    public final RelativeLayout rootContainer;
    public final CoordinatorLayout coordinatorRoot;

    public ListSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a four-slot view array (indices 0 to 3) and hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot used for the playlists
        // LiveData. Slot 2 becomes container and slot 3 becomes titleText.
        super(bindingComponent, root, 1, (LinearLayout) bindings[2],
                (TextView) bindings[3]
        );
        // Clears the tag that mapBindings used to find each bound view.
        this.container.setTag(null);
        this.rootContainer = (RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[1];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the container visibility is applied even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x4 lies inside the 0x7 mask,
                // so the next pass redoes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Reached through onFieldChange when the observed LiveData changes. fieldId 0 sets bit 0x1 and
     * returns true so a rebind follows; any other id returns false.
     */
    private boolean onChangeViewModelGetPlaylists(LiveData<List<Playlist>> ViewModelGetPlaylists, int fieldId) {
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
        // 22: viewModel
        if (22 == variableId) {
            setListViewModel((PlaylistViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListViewModel(PlaylistViewModel ListViewModel) {
        this.viewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 22 and then schedules a rebind. The new view model's
        // LiveData is only subscribed during that rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observer slot, which matches the local field count of 1.
                return onChangeViewModelGetPlaylists((LiveData<List<Playlist>>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and resets them under the lock. A flag set by a setter or LiveData
        // callback while binding runs stays in mDirtyFlags for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Playlist> viewModelGetPlaylistsGetValue = null;
        PlaylistViewModel viewModel = this.viewModel;
        int viewModelGetPlaylistsGetValueSize = 0;
        boolean viewModelGetPlaylistsGetValueSizeGreaterThan0 = false;
        int containerVisibility = 0;

        // Mask 0x7 covers the LiveData (0x1), the view model (0x2) and invalidateAll (0x4), so any
        // of the three re-reads the list.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.getPlaylists()
                    LiveData<List<Playlist>> viewModelGetPlaylists = null;
                    if (viewModel != null) {
                        viewModelGetPlaylists = viewModel.playLists();
                    }
                    // Points observer slot 0 at the current LiveData, or clears it when that is
                    // null. After this, a replaced view model's list no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelGetPlaylists);


                    if (viewModelGetPlaylists != null) {
                        // read viewModel.getPlaylists().getValue()
                        viewModelGetPlaylistsGetValue = viewModelGetPlaylists.getValue();
                    }


                    // A null list is treated as size 0.
                    if (viewModelGetPlaylistsGetValue != null) {
                        // read viewModel.getPlaylists().getValue().size()
                        viewModelGetPlaylistsGetValueSize = viewModelGetPlaylistsGetValue.size();
                    }


                    // read viewModel.getPlaylists().getValue().size() > 0
                    viewModelGetPlaylistsGetValueSizeGreaterThan0 = (viewModelGetPlaylistsGetValueSize) > (0);
                // Bits 0x8 and 0x10 are set only in the local copy and are not read again in this
                // method.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelGetPlaylistsGetValueSizeGreaterThan0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.getPlaylists().getValue().size() > 0 ? View.GONE : View.VISIBLE
                    containerVisibility = ((viewModelGetPlaylistsGetValueSizeGreaterThan0) ? (View.GONE) : (View.VISIBLE));
        }
        // For example, a list of 3 playlists gives 3 > 0, so the container is GONE. An empty list,
        // a null value or a null view model all give size 0, so it is VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPlaylists()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.getPlaylists().getValue().size() <= 0
        flag 4 (0x10L): viewModel.getPlaylists().getValue().size() > 0
    flag mapping end*/
}
