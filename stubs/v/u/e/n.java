package v.u.e;

import androidx.recyclerview.widget.ItemTouchHelper;

/** Stands for androidx.recyclerview.widget.ItemTouchHelper (open): extends it; d = its Callback. */
public class n extends ItemTouchHelper {
    public n(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    /** Stands for ItemTouchHelper.Callback (abstract): extends it. */
    public abstract static class d extends ItemTouchHelper.Callback {
    }
}
