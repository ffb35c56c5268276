package app.ui.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.adapter.QueueAdapter;

/**
 * The positions list starts empty; a drag records where it began and where it is now, and
 * clearView reads them after the superclass has handled the view holder.
 */
public final class ItemDragCallback extends ItemTouchHelper.Callback {
    public final QueueAdapter adapter;
    public final List<Integer> positions;

    public ItemDragCallback(QueueAdapter queueAdapter) {
        this.adapter = queueAdapter;
        this.positions = new ArrayList();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows are dragged up and down; nothing is swiped away.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (this.positions.isEmpty()) {
            this.positions.add(from);
            this.positions.add(to);
        } else {
            this.positions.set(1, to);
        }
        Collections.swap(this.adapter.songs, from, to);
        this.adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        QueueAdapter.QueueHolder queueHolder = (QueueAdapter.QueueHolder) viewHolder;
        // With nothing recorded, the holder gets the default update and the list is not read.
        if (this.positions.isEmpty()) {
            // No recorded move: update the holder with the default positions
            queueHolder.resetItemStyle(0, 0);
            return;
        }
        queueHolder.resetItemStyle(this.positions.get(0).intValue(), this.positions.get(1).intValue());
        this.positions.clear();
    }
}
