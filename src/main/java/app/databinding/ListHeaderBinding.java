/*
 * Declares the container and title views of a list header and the PlaylistViewModel they read.
 * ListSectionBinding implements the setter and does the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.PlaylistViewModel;

public abstract class ListHeaderBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView titleText;

    public PlaylistViewModel viewModel;

    public ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }

    /**
     * Implementations store the argument in viewModel and schedule a rebind.
     */
    public abstract void setListViewModel(PlaylistViewModel listViewModel);
}
