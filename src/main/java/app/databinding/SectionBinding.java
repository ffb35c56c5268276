/*
 * Declares the views of a folder section row and the Folder it shows. A subclass implements
 * setMediaFolder and updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Folder;

public abstract class SectionBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final ImageView iconImage;
    public final LinearLayout detailsContainer;
    public final TextView titleText;
    public final TextView countText;

    public Folder mediaFolder;

    /**
     * The first view parameter, named view, is stored as container. The local field count sets how
     * many observer slots the base class reserves.
     */
    public SectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             RelativeLayout view, ImageView iconImage, LinearLayout detailsContainer,
                             TextView titleText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = view;
        this.iconImage = iconImage;
        this.detailsContainer = detailsContainer;
        this.titleText = titleText;
        this.countText = countText;
    }

    public abstract void setMediaFolder(Folder mediaFolder);
}
