/*
 * Binds the library screen, a LinearLayout holding the sort-mode tabs and their ViewPager, with
 * one variable, isReady, that decides whether the pager is visible. setIsReady stores the value,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings copies and
 * clears the flags and applies the pager visibility when either bit is set. Nothing is observed,
 * so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import eu.priberen.qmusics.R;

/**
 * The library: the tabs and the pager of the six lists; shown once the screen is ready.
 */
public class FragmentLibraryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings. The root takes slot 0, so the array size of 3 in the
     * constructor covers slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_sort_modes, 1);
        sViewsWithIds.put(R.id.pager_sort_mode, 2);
    }

    public final LinearLayout rootLayout;
    public final TabLayout tabSortModes;
    public final ViewPager pagerSortMode;

    public Boolean isReady;

    public FragmentLibraryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentLibraryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabSortModes = (TabLayout) bindings[1];
        this.tabSortModes.setTag(null);
        this.pagerSortMode = (ViewPager) bindings[2];
        this.pagerSortMode.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing all-ones flags with 0x2. The first pass sees
        // a null isReady, so the pager starts INVISIBLE until setIsReady(true) is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1; that is harmless because 0x2
            // alone triggers the only view update.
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
        // 11: isReady
        if (11 == variableId) {
            // A non-Boolean argument fails this cast with ClassCastException.
            setIsReady((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setIsReady(Boolean isReady) {
        this.isReady = isReady;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public Boolean getIsReady() {
        return isReady;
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
        Boolean isReady = this.isReady;
        // 0x3 is an isReady change or a full rebind. A null isReady unboxes to false.
        if ((dirtyFlags & 0x3L) != 0) {
            // Until the screen is ready the pager keeps its place but shows nothing.
            this.pagerSortMode.setVisibility(safeUnbox(isReady) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isReady
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
