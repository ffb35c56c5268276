/*
 * Binds a MenuAction to a dialog option row of three views, all found through binding tags since
 * sViewsWithIds stays empty. setMenuAction, called directly or through setVariable with id 7,
 * stores the action, sets bit 0x1 and schedules a pass. executeBindings clears the flags under the
 * lock and applies the icon, the title and the checked state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.MenuAction;
import eu.priberen.qmusics.R;

/**
 * An option row of the song dialog: its icon and title.
 */
public class SongDetailDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public final LinearLayout optionContainer;
    public final ImageView iconImage;
    public final TextView titleText;

    public MenuAction menuAction;

    public SongDetailDialogBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots, cast in order to the container, the icon and the title by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SongDetailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.optionContainer = (LinearLayout) bindings[0];
        this.optionContainer.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidateAll bit 0x2 remains, which the 0x3 mask in executeBindings
            // matches on the first pass.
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
        // 7: menuAction
        if (7 == variableId) {
            setMenuAction((MenuAction) variable);
            return true;
        }
        // Ids other than 7 are refused with false.
        return false;
    }

    public void setMenuAction(MenuAction menuAction) {
        this.menuAction = menuAction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public MenuAction getMenuAction() {
        return menuAction;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside menuAction show only after
        // setMenuAction runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuAction menuAction = this.menuAction;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null option or a zero id shows nothing.
            if (menuAction != null && menuAction.icon != 0) {
                // icon and title are used as resource ids. 0 is the value Android never assigns to
                // a resource, so each setter is skipped for it.
                this.iconImage.setImageResource(menuAction.icon);
            }
            if (menuAction != null && menuAction.title != 0) {
                this.titleText.setText(menuAction.title);
            }
            // checked maps to the icon's selected state, which a state-list drawable can show. A
            // null action always leaves the icon unselected.
            this.iconImage.setSelected(menuAction != null && menuAction.checked);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuAction
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
