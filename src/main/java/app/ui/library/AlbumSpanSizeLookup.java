/*
 * Grid span rule in which the item at position 0 fills a whole row and every later item takes a
 * single cell.
 */
package app.ui.library;

import androidx.recyclerview.widget.GridLayoutManager;

public final class AlbumSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int firstSpanSize;

    public AlbumSpanSizeLookup(AlbumFragment albumFragment, int columns) {
        super();
        this.firstSpanSize = columns;
    }

    @Override
    public int getSpanSize(int position) {
        // With columns = 3, position 0 spans 3 cells, so it stands alone, and positions 1, 2 and 3
        // share the next row.
        return position == 0 ? this.firstSpanSize : 1;
    }
}
