/*
 * Binds a list item built from several root views, whose only dynamic step is underlining the
 * title text on a rebind. It has no variables and no observed fields, so setVariable and
 * onFieldChange always return false. The only dirty bit, 0x1, is set by the constructor and by
 * invalidateAll.
 */
package app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public class UnderlinedMessageBinding extends AbstractListItemBinding {

    /**
     * Maps the icon and message view ids to indices 2 and 3 of the bindings array; indices 0 and 1
     * are the views located through binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(eu.priberen.qmusics.R.id.icon, 2);
        sViewsWithIds.put(eu.priberen.qmusics.R.id.message, 3);
    }

    public long mDirtyFlags = -1L;

    public UnderlinedMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapRootBindings(bindingComponent, roots));
    }

    // Collects the bound views of all roots into one array
    private static Object[] mapRootBindings(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        SparseIntArray viewsWithIds = UnderlinedMessageBinding.sViewsWithIds;
        // 4 is the array size, covering indices 0 to 3.
        return mapBindings(bindingComponent, roots, 4, null, viewsWithIds);
    }

    private UnderlinedMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only the first root becomes the binding's root and no observer slots are reserved, yet
        // every root is tagged below.
        super(bindingComponent, root[0], 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.titleText.setTag(null);
        this.containerLayout.setTag(null);
        // Tagging each root lets the library find this binding from any of them.
        for (View view : root) {
            view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and resetting under the lock keeps a concurrent invalidateAll for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Underlines the text already set on the view
            TextView titleText = this.titleText;
            Intrinsics.checkNotNullParameter(titleText, "view");
            // The current text is turned into a string, wrapped in u tags and parsed by
            // Html.fromHtml with flags 0, so it is shown with an underline span.
            titleText.setText(Html.fromHtml(new StringBuilder().append("<u>").append(titleText.getText()).append("</u>").toString(), 0));
        }
    }
}
