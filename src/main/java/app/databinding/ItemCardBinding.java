/*
 * Declares the views of a media-group card and the Favorite it shows. Subclasses such as
 * MediaGroupBinding implement setMediaGroup and fill these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Favorite;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView coverImage;
    public final TextView titleText;
    public final LinearLayout detailsContainer;
    public final TextView countText;
    public final TextView typeText;
    public final View view3;

    /**
     * Holds the group last passed to setMediaGroup. It is null until then, and a subclass reads it
     * when it binds.
     */
    public Favorite mediaGroup;

    /**
     * This constructor only stores the views. The local field count tells the base class how many
     * observer slots to reserve.
     */
    public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout container, ImageView coverImage, TextView titleText,
                              LinearLayout detailsContainer, TextView countText, TextView typeText,
                              View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.detailsContainer = detailsContainer;
        this.countText = countText;
        this.typeText = typeText;
        this.view3 = view3;
    }

    public abstract void setMediaGroup(Favorite mediaGroup);
}
