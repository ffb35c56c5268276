/*
 * Single callback for reordering a list by drag and drop.
 */
package app.listener;

/**
 * A dragged list row was dropped: the item moved from one position to another.
 */
public interface ItemDragListener {
    void onDrop(int from, int to);
}
