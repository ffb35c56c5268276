/*
 * A Kotlin function object for one row of the songs tab's sort sheet. It turns the row's index
 * into a MediaStore sort order, saves that order in the preferences and asks SongViewModel to
 * reload.
 */
package app.ui.library;

import app.alertdialog.item.AlertItem;
import app.ui.viewmodel.SongViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Stores the song sort order chosen by index and reloads the songs
public final class SortClickListener extends Lambda<Unit> implements Function1<AlertItem, Unit> {
    // Index 0 "title", 1 "title DESC", 2 "album", 3 "artist", 4 "duration DESC", 5 "year", 6
    // "date_added DESC": the MediaStore sort orders of the songs tab's sort sheet, in its order.
    private static final String[] SORT_ORDERS = {"title", "title DESC", "album", "artist", "duration DESC", "year",
            "date_added DESC"};

    /**
     * Must be 0 to 6: for example, 4 saves duration DESC, longest songs first, and a larger index
     * throws ArrayIndexOutOfBoundsException.
     */
    public final int index;
    public final SongsFragment owner;

    public SortClickListener(int index, SongsFragment owner) {
        // The arity passed to Kotlin's Lambda base, 1, matches Function1.
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Unit invoke(AlertItem item) {
        // The tapped row is marked selected before the order is saved.
        item.selected = true;
        // Saved before the reload, which reads it.
        owner.getPreferences().setSongSortOrder(SORT_ORDERS[index]);
        ((SongViewModel) owner.queueViewModel.getValue()).updateSongs();
        return Unit.INSTANCE;
    }
}
