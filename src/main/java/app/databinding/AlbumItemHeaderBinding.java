/*
 * Shows the album count in the header's text view as a plural string. setCount stores the value,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings copies and clears the flags under the
 * lock, and it rewrites the text when either bit of mask 0x3 is set. The sort button is only
 * looked up here and is never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import eu.priberen.qmusics.R;

/**
 * The album grid header: the number of albums and the sort button.
 */
public class AlbumItemHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The sort button has no binding expression, so mapBindings finds it by id and puts it in
        // slot 2.
        sViewsWithIds.put(R.id.sort_button, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView countText;
    public final Button sortButton;

    public Integer count;

    public AlbumItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout, the count text and the sort button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AlbumItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        this.sortButton = (Button) bindings[2];
        this.sortButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2. That bit alone makes the first pass
        // write the count text, even when the count is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 5: count
        if (5 == variableId) {
            setCount((Integer) variable);
            return true;
        }
        return false;
    }

    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public Integer getCount() {
        return count;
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
        Integer count = this.count;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null count into 0. With 12, getQuantityString chooses the plural
            // form for 12 and inserts 12 into it.
            int number = safeUnbox(count);
            this.countText.setText(this.countText.getResources().getQuantityString(R.plurals.number_of_albums, number, number));
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
