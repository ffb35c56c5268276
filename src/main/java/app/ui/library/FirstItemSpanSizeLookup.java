package app.ui.library;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid lookup in which position 0 takes headerSpanSize columns and every other item takes one.
 */
public final class FirstItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int headerSpanSize;

    public FirstItemSpanSizeLookup(ArtistFragment artistFragment, int columns) {
        this.headerSpanSize = columns;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        return position == 0 ? this.headerSpanSize : 1;
    }
}
