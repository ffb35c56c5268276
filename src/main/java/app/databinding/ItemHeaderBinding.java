/*
 * Abstract binding base for a header row. It keeps the layout's content LinearLayout and action
 * button as final fields and holds a writable Playlist item, whose setter, setItem, each concrete
 * subclass must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.Playlist;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final ImageButton actionButton;

    public Playlist item;

    public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             LinearLayout contentLayout, ImageButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
    }

    public abstract void setItem(Playlist item);
}
