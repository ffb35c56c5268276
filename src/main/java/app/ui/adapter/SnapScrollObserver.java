package app.ui.adapter;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.SnapToPositionScroller;

public final class SnapScrollObserver<T> implements Observer<RecyclerView> {
    public final QueueAdapter adapter;
    public final int position;

    public SnapScrollObserver(QueueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Only the first delivery sees firstScroll as true and takes the LinearLayoutManager branch.
     * firstScroll is then false, so later deliveries use SnapToPositionScroller. Without a layout
     * manager, nothing scrolls.
     */
    @Override
    public void onChanged(RecyclerView view) {
        boolean smooth = !adapter.firstScroll;
        if (smooth) {
            RecyclerView.SmoothScroller scroller = new SnapToPositionScroller(view, -1, view.getContext());
            scroller.setTargetPosition(position);
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            if (layoutManager != null)
                layoutManager.startSmoothScroll(scroller);
        } else {
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager)
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 20);
        }
        adapter.firstScroll = false;
    }
}
