/*
 * A callback for an album sort dialog in which the index fixed at construction picks one of five
 * order strings. Each call marks the passed AlertItem as selected, writes the string through the
 * owner's preferences and only then reloads albums on the same owner. The write always comes
 * before the reload.
 */
package app.ui.library;

import app.alertdialog.item.AlertItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Stores the album sort order chosen by index and reloads the albums
public final class SortOrderFunction extends Lambda<Unit> implements Function1<AlertItem, Unit> {
    public final int index;
    /**
     * Held as Object and cast to AlbumFragment on every call, so an owner of any other type throws
     * ClassCastException.
     */
    public final Object owner;

    public SortOrderFunction(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(AlertItem p0) {
        // Indexes 0 through 4 map to "album", "album DESC", "minyear DESC", "artist" and
        // "numsongs"; any other index reaches throw null, which throws NullPointerException.
        switch (this.index) {
            case 0:{
                AlertItem alertItem= (AlertItem)p0;

                // Set before the preference write, so a null item throws NullPointerException here
                // and nothing is stored or reloaded.
                alertItem.selected = true;

                AlbumFragment.getPreferences((AlbumFragment)owner).setSortOrder("album");
                AlbumFragment.reloadAlbums((AlbumFragment)owner);

                break;
            }

            case 1:{
                AlertItem alertItem= (AlertItem)p0;

                alertItem.selected = true;

                AlbumFragment.getPreferences((AlbumFragment)owner).setSortOrder("album DESC");
                AlbumFragment.reloadAlbums((AlbumFragment)owner);

                break;
            }

            case 2:{
                AlertItem alertItem= (AlertItem)p0;

                alertItem.selected = true;

                AlbumFragment.getPreferences((AlbumFragment)owner).setSortOrder("minyear DESC");
                AlbumFragment.reloadAlbums((AlbumFragment)owner);

                break;
            }

            case 3:{
                AlertItem alertItem= (AlertItem)p0;

                alertItem.selected = true;

                AlbumFragment.getPreferences((AlbumFragment)owner).setSortOrder("artist");
                AlbumFragment.reloadAlbums((AlbumFragment)owner);

                break;
            }

            case 4:{
                AlertItem alertItem= (AlertItem)p0;

                alertItem.selected = true;

                AlbumFragment.getPreferences((AlbumFragment)owner).setSortOrder("numsongs");
                AlbumFragment.reloadAlbums((AlbumFragment)owner);

                break;
            }

            default:{
                throw null;
            }
        }

        return Unit.INSTANCE;
    }
}
