/*
 * Wraps the inflated ad-list layout, which is a root layout holding an ad slot and a grid.
 * mapBindings finds the root and the two views with ids, the private constructor stores them as
 * final fields, and inflate is the entry point that builds the binding from a LayoutInflater. The
 * layout has no variables and observes nothing, so every binding hook does nothing and a rebind
 * has no effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import eu.priberen.qmusics.R;

/**
 * A grid tab with an ad slot above it (fragment_ad_list): the albums and favourites tabs. No
 * variables; the fragments fill the list and the ad slot themselves.
 */
public class FragmentAdListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. The root always takes slot 0,
     * so the array size of 3 in the constructor must be larger than the largest slot here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nativeAdPlaceHolder, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    public final RelativeLayout rootLayout;
    public final FrameLayout nativeAdPlaceHolder;
    public final RecyclerView list;

    public FragmentAdListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAdListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nativeAdPlaceHolder = (FrameLayout) bindings[1];
        this.list = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentAdListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false, so the caller must add the root to parent itself; parent is
        // still used for the root's layout params.
        return new FragmentAdListBinding(null, inflater.inflate(R.layout.fragment_ad_list, parent, false));
    }

    @Override
    public void invalidateAll() {
        // No dirty flags are kept, so this only schedules a pass whose executeBindings is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No state is tracked, so there is never a pending binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
