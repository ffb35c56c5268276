package app.ui.library;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// index 0: view is not null; index 1: the view's item animator is not running
public final class RecyclerViewFilterFunction extends Lambda<Boolean> implements Function1<RecyclerView, Boolean> {
    public final int index;

    /**
     * The shared zeroInstance and oneInstance cover both valid indexes.
     */
    public RecyclerViewFilterFunction(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public final Boolean invoke(RecyclerView recyclerView) {
        switch (this.index) {
            // Index 0 is a plain null check and never dereferences the view.
            case 0:
                return recyclerView != null ? Boolean.valueOf(true) : Boolean.valueOf(false);
            case 1:
                RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                // A null item animator yields true. Index 1 throws NullPointerException if the view itself is
                // null.
                return Boolean.valueOf(!(itemAnimator != null && itemAnimator.isRunning()));
            default:
                throw null;
        }
    }

    public static final RecyclerViewFilterFunction zeroInstance = new RecyclerViewFilterFunction(0);

    public static final RecyclerViewFilterFunction oneInstance = new RecyclerViewFilterFunction(1);
}
