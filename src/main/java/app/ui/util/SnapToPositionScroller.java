/*
 * A RecyclerView smooth scroller whose snap preference is fixed at construction instead of being
 * worked out from the scroll direction.
 */
package app.ui.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smoothly scrolls the list's target item to the given snap: SNAP_TO_START (-1), SNAP_TO_END (1)
 * or SNAP_TO_ANY (0), in both directions.
 */
public class SnapToPositionScroller extends LinearSmoothScroller {
    public final RecyclerView recyclerView;
    public final int snapPreference;

    public SnapToPositionScroller(RecyclerView recyclerView, int snapPreference, Context context) {
        super(context);
        this.recyclerView = recyclerView;
        this.snapPreference = snapPreference;
    }

    @Override
    protected int getVerticalSnapPreference() {
        // LinearSmoothScroller would otherwise choose start or end from the direction toward the
        // target; returning the stored value makes both axes and both directions snap alike.
        return snapPreference;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return snapPreference;
    }
}
