/*
 * Holds the views of the dialog frame and pushes the dialog data and visibility flags onto them. A
 * setter stores its value, ORs in its dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the lock and updates only the views whose bit is set, or all of them
 * after invalidateAll. The constructor maps the inflated tree into thirteen slots, strips the tags
 * and schedules the first full bind, so the frame never shows unbound values.
 */
package app.alertdialog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.alertdialog.data.AlertDialogData;

import eu.priberen.qmusics.R;

/**
 * Binds parent_dialog_layout, the frame of every alert bottom sheet. The dialog's title and message
 * fill the header; each of the five flags shows or hides one part, and an unset flag leaves it
 * shown: headerVisible the header, dividerVisible the divider, inputVisible the scroll view that
 * holds itemContainer, listVisible the item scroll that holds the RecyclerView, buttonsVisible the
 * buttons. 0x1 is dialog, 0x2 to 0x20 the flags in that order, 0x40 a full rebind.
 */
public class AlertBinding extends ViewDataBinding {

    /**
     * Slots 8 to 12 are found by id. Slots 0 to 7 hold the root and the tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the indexes the private constructor casts from; a view
        // moved to another slot would be cast to the wrong type.
        sViewsWithIds.put(R.id.parent, 8);
        sViewsWithIds.put(R.id.item_container, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.negative_button, 11);
        sViewsWithIds.put(R.id.positive_button, 12);
    }

    /**
     * parent, itemContainer, recyclerView and both buttons come from id lookup and executeBindings
     * never touches them; the dialogs reach them directly, as the click listeners do with the two
     * buttons.
     */
    public final View parent;
    public final View header;
    public final TextView titleText;
    public final TextView messageText;
    public final View divider;
    public final ScrollView scrollView;
    public final LinearLayout itemContainer;
    public final NestedScrollView itemScroll;
    public final RecyclerView recyclerView;
    public final View buttons;
    public final Button negativeButton;
    public final Button positiveButton;

    /**
     * Read only inside executeBindings. A null dialog passes null to both text views.
     */
    private AlertDialogData<?> mDialog;
    private Boolean mHeaderVisible;
    private Boolean mDividerVisible;
    private Boolean mInputVisible;
    private Boolean mListVisible;
    private Boolean mButtonsVisible;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x40, which still
     * passes every test in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AlertBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count: slots 0 to 7 hold the root and the tagged views, slots 8 to 12 the
        // ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private AlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        this.header = (View) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.messageText = (TextView) bindings[3];
        this.divider = (View) bindings[4];
        this.scrollView = (ScrollView) bindings[5];
        this.itemScroll = (NestedScrollView) bindings[6];
        this.buttons = (View) bindings[7];
        this.parent = (View) bindings[8];
        this.itemContainer = (LinearLayout) bindings[9];
        this.recyclerView = (RecyclerView) bindings[10];
        this.negativeButton = (Button) bindings[11];
        this.positiveButton = (Button) bindings[12];
        // The root and the tagged views drop their layout/ and binding_ tags.
        for (int i = 0; i <= 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // Schedules the first bind, so the texts and visibilities are applied even if the dialog
        // never calls a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x40 alone is enough because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x40L;
        }
        // The rebind is posted rather than run at once, so several setter calls in a row collapse
        // into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the bits, and again
            // after any setter.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the dialogs call the setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AlertDialogData<?> getDialog() {
        return mDialog;
    }

    public void setDialog(AlertDialogData<?> dialog) {
        this.mDialog = dialog;
        // Bit 0x1 refreshes only the title and message texts.
        dirty(0x1L);
    }

    public Boolean getHeaderVisible() {
        return mHeaderVisible;
    }

    public void setHeaderVisible(Boolean headerVisible) {
        this.mHeaderVisible = headerVisible;
        dirty(0x2L);
    }

    public Boolean getDividerVisible() {
        return mDividerVisible;
    }

    public void setDividerVisible(Boolean dividerVisible) {
        this.mDividerVisible = dividerVisible;
        dirty(0x4L);
    }

    public Boolean getInputVisible() {
        return mInputVisible;
    }

    public void setInputVisible(Boolean inputVisible) {
        this.mInputVisible = inputVisible;
        dirty(0x8L);
    }

    public Boolean getListVisible() {
        return mListVisible;
    }

    public void setListVisible(Boolean listVisible) {
        this.mListVisible = listVisible;
        dirty(0x10L);
    }

    public Boolean getButtonsVisible() {
        return mButtonsVisible;
    }

    public void setButtonsVisible(Boolean buttonsVisible) {
        this.mButtonsVisible = buttonsVisible;
        dirty(0x20L);
    }

    /**
     * All setters share this path. OR keeps the bits of earlier setters until the next bind:
     * setHeaderVisible followed by setButtonsVisible leaves 0x22, so only the header and the
     * buttons are updated.
     */
    private void dirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock means a setter that runs during this bind
        // sets fresh bits and gets its own rebind, instead of being wiped out.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask is the part's own bit plus the full-rebind bit 0x40. Here 0x41 is the dialog
        // bit; 0x48 below, for example, is the inputVisible bit.
        if ((dirtyFlags & 0x41L) != 0L) {
            AlertDialogData<?> dialog = mDialog;
            TextViewBindingAdapter.setText(this.titleText, dialog != null ? dialog.title : null);
            TextViewBindingAdapter.setText(this.messageText, dialog != null ? dialog.message : null);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            this.header.setVisibility(visibility(mHeaderVisible));
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            this.divider.setVisibility(visibility(mDividerVisible));
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            this.scrollView.setVisibility(visibility(mInputVisible));
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            this.itemScroll.setVisibility(visibility(mListVisible));
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.buttons.setVisibility(visibility(mButtonsVisible));
        }
    }

    // GONE (8) only for false; true and unset show the part (VISIBLE, 0).
    private static int visibility(Boolean visible) {
        return Boolean.FALSE.equals(visible) ? View.GONE : View.VISIBLE;
    }
}
