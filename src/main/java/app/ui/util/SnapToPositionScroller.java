package app.ui.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth scroller that stops with the target row where snapPreference puts it: -1
 * (SNAP_TO_START) at the top of the list, 1 at the bottom, 0 anywhere it becomes fully visible.
 */
public final class SnapToPositionScroller extends LinearSmoothScroller {
    public final RecyclerView recyclerView;
    public final int snapPreference;

    public SnapToPositionScroller(RecyclerView recyclerView, int snapPreference, Context context) {
        super(context);
        this.recyclerView = recyclerView;
        this.snapPreference = snapPreference;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return snapPreference;
    }
}
