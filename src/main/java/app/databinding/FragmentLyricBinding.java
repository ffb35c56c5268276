/*
 * Declares the views shared by song-detail layouts as final public fields, set once from
 * constructor arguments: two image buttons, an info container and three text views. It also
 * declares the SongDetailViewModel field that a subclass's setViewModel stores. The binding
 * component, root and observed-field count go to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.SongDetailViewModel;

/**
 * Base for layouts with back and menu buttons plus title, subtitle and duration texts. Subclasses
 * store viewModel in setViewModel and must schedule a rebind there.
 */
public abstract class FragmentLyricBinding extends ViewDataBinding {
    public final ImageButton back;
    public final ImageButton menuButton;
    public final LinearLayout infoContainer;
    public final TextView subtitleText;
    public final TextView durationText;
    public final TextView titleText;

    /**
     * Public and not final; null until a subclass's setViewModel or other code assigns it.
     */
    public SongDetailViewModel viewModel;

    /**
     * Subclasses must pass the views in parameter order: back, menu, info container, subtitle,
     * duration, title. The fields are declared in a different order.
     */
    public FragmentLyricBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageButton back, ImageButton menuButton, LinearLayout infoContainer,
                                   TextView subtitleText, TextView durationText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.menuButton = menuButton;
        this.infoContainer = infoContainer;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(SongDetailViewModel viewModel);
}
