/*
 * Binds a playlist to a row of five views. The constructor collects the views with mapBindings,
 * passes the container and menu to the superclass and keeps the rest here, clears their tags and
 * marks the binding dirty. setItem, called directly or through setVariable, stores the playlist,
 * ORs in its dirty bit and schedules a pass. executeBindings then writes the name and the song
 * count in its plural form.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Playlist;
import eu.priberen.qmusics.R;

/**
 * Binds a playlist row: its name and its number of songs.
 */
public class ItemHeaderBindingImpl extends ItemHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 and 4 are found by id and slots 0 to 2 through tags.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.item_menu, 4);
    }

    public final LinearLayout rootLayout;
    public final TextView nameText;
    public final TextView countText;

    public ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns one slot per view, five here; the private constructor
        // casts each slot by index, so the count, sViewsWithIds and the casts must agree with the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (ImageButton) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is invalidateAll; 0x3 covers it and the item.
            mDirtyFlags = 0x2L;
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
        // 1: item
        if (1 == variableId) {
            setItem((Playlist) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(Playlist item) {
        this.item = item;
        synchronized (this) {
            // OR-ing bit 0x1 in keeps a pending invalidateAll bit, so one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a setter that runs during the pass
            // sets its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Playlist item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item shows no name and zero songs.
            int count = item != null ? item.songCount : 0;
            this.nameText.setText(item != null ? item.name : null);
            // count both picks the plural form and fills the format argument: a playlist with
            // songCount 12 passes 12 twice.
            this.countText.setText(this.countText.getResources().getQuantityString(R.plurals.number_of_songs, count, count));
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
