/*
 * Binds a song list screen to a SongViewModel and shows emptyText only when there are no songs.
 * Each rebind pass that has pending bits first asks the view model to updateSongs, then reads its
 * songs LiveData, re-registers observer slot 0 and sets the empty text's visibility. Setting the
 * view model or a change of the songs LiveData sets a bit and requests that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.SongViewModel;

import eu.priberen.qmusics.R;

import java.util.List;

public class ListFragmentBinding extends ListBinding {

    /**
     * Only the RecyclerView is mapped by id, to slot 2; slots 0 and 1 hold rootLayout and
     * emptyText.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Bits: 0x1 songs changed, 0x2 view model replaced, 0x4 full rebind; guarded by this object's
     * lock.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView emptyText;

    static {
        viewIdIndex.put(R.id.list, 2);
    }

    public ListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndex));
    }

    // The views are mapped once and handed on to the constructor that stores them.
    private ListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the songs LiveData; the list goes to the inherited field.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (22 == variableId) {
            setViewModel((SongViewModel) variable);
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
                // The songs LiveData is handled as a raw type, so no element type is checked here.
                return onChangeViewModelSongs((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSongs(LiveData ViewModelSongs, int fieldId) {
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
        // The bits are taken and cleared under the lock before any reads, so updates that arrive
        // during the pass trigger a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field ViewModel
        SongViewModel viewModel = this.viewModel;
        // field ViewModel.songs
        LiveData viewModelSongs = null;
        // ViewModel.songs.getValue().size()
        int viewModelSongsValueSize = 0;
        // ViewModel.songs.getValue()
        List viewModelSongsValue = null;
        // ViewModel.songs.getValue().size() > 0 ? View.GONE : View.VISIBLE
        int switchResultDefault = 0;
        boolean size_greater_than_0 = false;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // updateSongs runs on every pass through this branch, including passes caused only
                // by a songs change, and always before the LiveData is read.
                viewModel.updateSongs();
                // read ViewModel.songs
                viewModelSongs = viewModel.getSongs();
            }
            updateLiveDataRegistration(0, viewModelSongs);

            if (viewModelSongs != null) {
                // read ViewModel.songs.getValue()
                viewModelSongsValue = (List) viewModelSongs.getValue();
            }

            // An empty list or a missing value counts as 0, so emptyText is VISIBLE; five songs
            // give GONE.
            viewModelSongsValueSize = viewModelSongsValue != null ? viewModelSongsValue.size() : 0;
            size_greater_than_0 = viewModelSongsValueSize > 0;
            if ((dirtyFlags & 0x7L) != 0) {
                // The branch bits 0x10 and 0x8 go only into the local copy.
                dirtyFlags |= size_greater_than_0 ? 0x10L : 0x8L;
            }
            switchResultDefault = size_greater_than_0 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyText.setVisibility(switchResultDefault);
        }
    }

    @Override
    public void setViewModel(SongViewModel viewModel) {
        // Marks 0x2 and notifies id 22, the same id setVariable accepts; the next pass calls
        // updateSongs on the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
}
