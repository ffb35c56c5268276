/*
 * Binds the search screen's five views and three variables. viewModel, fragment and showClear each
 * have a setter, also reached by id through setVariable, that stores the value, sets one dirty bit
 * and schedules a pass. executeBindings takes and clears the flags under the lock and, when any
 * bit is set, shows or hides the clear button from showClear. The submit button, query field and
 * results list are found by id; the root and clear button come from binding tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.viewmodel.HomeViewModel;
import eu.priberen.qmusics.R;

/**
 * The search screen: the query field, submit and clear (shown while there is text), and the results.
 */
public class SearchFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_submit, 2);
        sViewsWithIds.put(R.id.search_src_text, 3);
        sViewsWithIds.put(R.id.search_results, 4);
    }

    public final LinearLayout rootLayout;
    public final Button searchClear;
    public final Button searchSubmit;
    public final EditText searchSrcText;
    public final RecyclerView searchResults;

    public HomeViewModel viewModel;
    public Fragment fragment;
    public Boolean showClear;

    public SearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 and 1 come from tags and 2 to 4 from sViewsWithIds. The private
        // constructor casts by these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchClear = (Button) bindings[1];
        this.searchClear.setTag(null);
        this.searchSubmit = (Button) bindings[2];
        this.searchSubmit.setTag(null);
        this.searchSrcText = (EditText) bindings[3];
        this.searchSrcText.setTag(null);
        this.searchResults = (RecyclerView) bindings[4];
        this.searchResults.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidateAll bit 0x8 is kept, so the first pass runs through the 0xf mask
            // even before any variable is set.
            mDirtyFlags = 0x8L;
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
        // 22: viewModel
        if (22 == variableId) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        // 12: fragment
        if (12 == variableId) {
            setFragment((Fragment) variable);
            return true;
        }
        // 14: showClear
        if (14 == variableId) {
            // A value that is not a Boolean makes this cast throw. A null Boolean is accepted and
            // later read as false.
            setShowClear((Boolean) variable);
            return true;
        }
        // Ids other than 22, 12 and 14 return false, so the caller knows this binding has no such
        // variable.
        return false;
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public HomeViewModel getViewModel() {
        return viewModel;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setShowClear(Boolean showClear) {
        this.showClear = showClear;
        synchronized (this) {
            // OR-ing bit 0x4 in keeps a pending viewModel, fragment or invalidateAll bit for the
            // same pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public Boolean getShowClear() {
        return showClear;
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
            // Reading and clearing the flags under one lock means a setter that runs mid-pass sets
            // its bit anew and schedules another pass.
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        Fragment fragment = this.fragment;
        Boolean showClear = this.showClear;
        if ((dirtyFlags & 0xfL) != 0) {
            // safeUnbox turns a null showClear into false, so the clear button stays GONE, taking
            // no space in the layout, until showClear is set to true.
            this.searchClear.setVisibility(safeUnbox(showClear) ? View.VISIBLE : View.GONE);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): showClear
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
