/*
 * Holds the four view references of a list row layout (a title, a subtitle, an icon and a
 * container), each fixed once when the object is built. The class sits on top of ViewDataBinding
 * and declares no variables or binding logic, so a concrete subclass supplies the view lookup and
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractListItemBinding extends ViewDataBinding  {

    // views
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    /**
     * Passes localFieldCount to ViewDataBinding unchanged; there it sizes the table of observed
     * fields that a subclass may register.
     */
    public AbstractListItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.containerLayout = containerLayout;
    }
}
