/*
 * currentItem starts at NO_POSITION and changes only on a settle or scrollToPosition; listeners
 * hear a position only when it differs from the last one, and the holder they get is null if that
 * position is not laid out.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.yarolegovich:discrete-scrollview (not served): a horizontal RecyclerView that
 * snaps to one item at a time and tells its listeners which item it settled on.
 */
public class DiscreteScrollView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener<ViewHolder>> listeners = new ArrayList<>();
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addOnItemChangedListener(OnItemChangedListener<ViewHolder> listener) {
        listeners.add(listener);
    }

    public void removeItemChangedListener(OnItemChangedListener<ViewHolder> listener) {
        listeners.remove(listener);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        post(() -> notifyItemChanged(position));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View snapped = snapHelper.findSnapView(getLayoutManager());
            if (snapped != null) {
                notifyItemChanged(getChildAdapterPosition(snapped));
            }
        }
    }

    private void notifyItemChanged(int position) {
        if (position == NO_POSITION || position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
