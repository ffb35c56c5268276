/*
 * Binds a Song to a queue row. The constructor collects six views with mapBindings, keeps them all
 * as final fields, clears their tags and marks the binding dirty. setSong and setViewModel, called
 * directly or by id through setVariable, store the value, set their own dirty bit and schedule a
 * pass. executeBindings clears the flags under the lock and writes the title and artist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Song;
import app.ui.viewmodel.SongDetailViewModel;
import eu.priberen.qmusics.R;

/**
 * A queue row: title and artist, the drag handle and the menu.
 */
public class QueueSongItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The drag handle, container and menu are found by id at slots 3 to 5. Slots 0 to 2 come from
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.drag_handle, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.item_menu, 5);
    }

    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView artistText;
    public final TextView dragHandle;
    public final LinearLayout container;
    public final Button itemMenu;

    public Song song;
    public SongDetailViewModel viewModel;

    public QueueSongItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are six slots, one per view field. The private constructor casts each slot by
        // index, so a layout change means updating the count, the map and the casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QueueSongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.artistText = (TextView) bindings[2];
        this.artistText.setTag(null);
        this.dragHandle = (TextView) bindings[3];
        this.dragHandle.setTag(null);
        this.container = (LinearLayout) bindings[4];
        this.container.setTag(null);
        this.itemMenu = (Button) bindings[5];
        this.itemMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the all-ones start value with the invalidateAll bit 0x4 alone, which
            // the 0x7 mask in executeBindings still matches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17: song
        if (17 == variableId) {
            setSong((Song) variable);
            return true;
        }
        // 22: viewModel
        if (22 == variableId) {
            setViewModel((SongDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setSong(Song song) {
        this.song = song;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public Song getSong() {
        return song;
    }

    public void setViewModel(SongDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing bit 0x2 in keeps a pending song or invalidateAll bit. executeBindings tests
            // all three bits with 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public SongDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Song song = this.song;
        SongDetailViewModel viewModel = this.viewModel;
        // Any of song (0x1), viewModel (0x2) or invalidateAll (0x4) rewrites both texts. For
        // example, a viewModel change alone (0x2) re-applies the current song's title and artist,
        // and a null song clears both.
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleText.setText(song != null ? song.title : null);
            this.artistText.setText(song != null ? song.artist : null);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): song
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
