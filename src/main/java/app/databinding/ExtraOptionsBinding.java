/*
 * Maps the settings screen's root and its two switches so callers can reach them as fields, and
 * binds no data. invalidateAll sets 0x1 and requestRebind schedules a pass. executeBindings only
 * copies and clears the flags, so hasPendingBindings returns false again after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import eu.priberen.qmusics.R;

/**
 * The settings screen: the extra-info and extra-actions switches.
 */
public class ExtraOptionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both switches are found by id and placed in slots 1 and 2, after the root.
        sViewsWithIds.put(R.id.extra_info, 1);
        sViewsWithIds.put(R.id.extra_actions, 2);
    }

    public final LinearLayout rootLayout;
    public final SwitchCompat extraInfo;
    public final SwitchCompat extraActions;


    public ExtraOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two switches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ExtraOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.extraInfo = (SwitchCompat) bindings[1];
        this.extraInfo.setTag(null);
        this.extraActions = (SwitchCompat) bindings[2];
        this.extraActions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 here means invalidateAll, since no variable takes the lower bit.
            mDirtyFlags = 0x1L;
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
        // This layout has no variables, so every id is refused with false.
        return false;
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
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
