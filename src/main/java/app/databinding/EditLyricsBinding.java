/*
 * Binds a Song to the lyrics editor, but only its title. setViewModel stores the song, sets dirty
 * bit 0x1 and requests a rebind. executeBindings copies and clears the flags under the lock and
 * writes the title whenever mask 0x3 matches. The three buttons and the text area are mapped by id
 * and left to the caller, and the binding never writes the lyrics text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Song;
import eu.priberen.qmusics.R;

/**
 * The lyrics editor: the song's title over the text area, with back, save and apply.
 */
public class EditLyricsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with no binding expression go by id to slots 2 to 5, after the root at 0 and the
        // title at 1.
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.save_button, 3);
        sViewsWithIds.put(R.id.apply_button, 4);
        sViewsWithIds.put(R.id.lyrics_text_area, 5);
    }

    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final Button backButton;
    public final Button saveButton;
    public final Button applyButton;
    public final EditText lyricsTextArea;

    public Song mViewModel;

    public EditLyricsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, matching the root, the title and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EditLyricsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.backButton = (Button) bindings[2];
        this.backButton.setTag(null);
        this.saveButton = (Button) bindings[3];
        this.saveButton.setTag(null);
        this.applyButton = (Button) bindings[4];
        this.applyButton.setTag(null);
        this.lyricsTextArea = (EditText) bindings[5];
        this.lyricsTextArea.setTag(null);
        setRootTag(root);
        // Sets 0x2 over the all-ones initial flags, so the first pass writes the title even when
        // no song has been set yet.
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
        // 22: mViewModel
        if (22 == variableId) {
            // Because of the cast, any value other than null that is not a Song throws
            // ClassCastException here.
            setViewModel((Song) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(Song mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
        Song mViewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null song writes null, which a TextView shows as empty text.
            this.titleText.setText(mViewModel != null ? mViewModel.title : null);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
