/*
 * Abstract binding base for a toolbar layout, holding six views as final fields plus a writable
 * Artist and PlayerViewModel. Subclasses such as SearchToolbarBinding implement both setters by
 * storing the value, setting a dirty bit and requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Artist;
import app.ui.viewmodel.PlayerViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final LinearLayout actionsLayout;
    public final ImageButton favoriteButton;
    public final ImageButton menuButton;
    public final ImageButton searchButton;
    public final TextView titleText;

    public Artist artist;

    public PlayerViewModel libraryViewModel;

    /**
     * The favorite button comes first and the title last, matching SearchToolbarBinding's slots 1,
     * 4, 7, 6, 5 and 3; keep this argument order when editing either class.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageButton favoriteButton, ImageButton backButton, LinearLayout actionsLayout,
                          ImageButton menuButton, ImageButton searchButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteButton = favoriteButton;
        this.backButton = backButton;
        this.actionsLayout = actionsLayout;
        this.menuButton = menuButton;
        this.searchButton = searchButton;
        this.titleText = titleText;
    }

    public abstract void setArtist(Artist artist);

    public abstract void setLibraryViewModel(PlayerViewModel libraryViewModel);
}
