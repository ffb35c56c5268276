package app.ui.swipe;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.QueueAdapter;

import v.u.e.n;

/**
 * The positions list starts empty; a reads it after the superclass has handled the view holder.
 */
public final class ItemDragCallback extends n.d {
    public final QueueAdapter adapter;
    public final List<Integer> positions;

    public ItemDragCallback(QueueAdapter queueAdapter) {
        this.adapter = queueAdapter;
        this.positions = new ArrayList();
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.b0_2 viewHolder) {
        super.a(recyclerView, viewHolder);
        QueueAdapter.QueueHolder queueHolder = (QueueAdapter.QueueHolder) viewHolder;
        // With nothing recorded, the holder gets the default update and the list is not read.
        if (this.positions.isEmpty()) {
            // No recorded move: update the holder with the default positions
            QueueAdapter.QueueHolder.updatePositionsDefault(queueHolder, 0, 0, 3);
            return;
        }
        // Reads the first two entries, so a non-empty list with only one entry throws
        // IndexOutOfBoundsException.
        queueHolder.updatePositions(this.positions.get(0).intValue(), this.positions.get(1).intValue());
    }
}
