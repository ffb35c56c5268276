/*
 * Holds the views of an album grid cell and the album shown in it, for a subclass to fill in. The
 * subclass builds its view array through mapViews and passes the views to this constructor.
 * getAlbum and getCover only read back what is stored here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Album;

/**
 * Base for the album grid cell. Subclasses store the album in setAlbum and schedule a rebind.
 */
public abstract class AlbumItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView iconImage;
    public final TextView detailsText;
    public final LinearLayout showDetails;
    public final TextView artistText;

    /**
     * Starts null and stays null until a subclass setAlbum writes it; the subclass's binding pass
     * reads it from here.
     */
    public Album mAlbum;

    public AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            LinearLayout container, ImageView iconImage, TextView detailsText,
                            LinearLayout showDetails, TextView artistText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
        this.detailsText = detailsText;
        this.showDetails = showDetails;
        this.artistText = artistText;
    }

    /**
     * mapBindings with no included layouts, for the Kotlin subclass: kotlinc cannot read the
     * IncludedLayouts parameter type of the runtime's class.
     */
    protected static Object[] mapViews(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, null, viewsWithIds);
    }

    public Album getAlbum() {
        return mAlbum;
    }

    /** The artwork, which opens the album when clicked. */
    public ImageView getCover() {
        return iconImage;
    }

    /**
     * getAlbum returns mAlbum, so an implementation must store the album there for the getter to
     * see it.
     */
    public abstract void setAlbum(Album album);
}
