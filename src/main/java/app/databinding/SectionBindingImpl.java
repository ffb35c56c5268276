/*
 * Binds a Folder to a row. The constructor gathers five views with mapBindings and passes them to
 * the superclass, which holds them as fields, then clears tags and marks everything dirty.
 * setMediaFolder, also reached through setVariable with id 8, stores the folder, sets bit 0x1 and
 * schedules a pass. executeBindings clears the flags under the lock and writes the cover, name and
 * song count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Folder;
import eu.priberen.qmusics.R;
import ui.util.BindingAdapters;

/**
 * Binds a folder row: its cover, name and number of songs.
 */
public class SectionBindingImpl extends SectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 4 is found by id and slots 0 to 3 through tags.
        sViewsWithIds.put(R.id.details_container, 4);
    }

    public SectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from the slots: container is slot 0,
        // icon slot 1, the details container slot 4, then title slot 2 and count slot 3.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1],
                (LinearLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.container.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is invalidateAll; 0x3 covers it and the folder.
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
        // 8: mediaFolder
        if (8 == variableId) {
            setMediaFolder((Folder) variable);
            return true;
        }
        // Other ids return false and leave mediaFolder unchanged.
        return false;
    }

    @Override
    public void setMediaFolder(Folder mediaFolder) {
        this.mediaFolder = mediaFolder;
        synchronized (this) {
            // OR-ing keeps a pending invalidateAll bit, so one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Folder folder = this.mediaFolder;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null folder shows no name, zero songs and no cover.
            int count = folder != null ? folder.songIds.length : 0;
            // The cover value and the two boolean flags go to BindingAdapters.setAlbumArt as they
            // are; only the null case substitutes 0L.
            BindingAdapters.setAlbumArt(this.iconImage, folder != null ? folder.cover : 0L, true, false);
            this.titleText.setText(folder != null ? folder.name : null);
            // The count is the length of songIds: a folder with three ids gives 3, which both
            // picks the plural form and fills the format argument.
            this.countText.setText(this.countText.getResources().getQuantityString(R.plurals.number_of_songs, count, count));
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaFolder
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
