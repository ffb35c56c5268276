/*
 * Holds the views of a list layout, a RecyclerView and its FrameLayout container, as final public
 * fields, plus the ArtistsViewModel that a subclass binds. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding unchanged and stores the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.ArtistsViewModel;

/**
 * Base binding for a list layout with a RecyclerView inside a FrameLayout. Subclasses supply
 * setListViewModel and the count of observed fields.
 */
public abstract class FragmentArtistsBinding extends ViewDataBinding {

    // region Objects
    public final RecyclerView recyclerView;

    public final FrameLayout container;

    /**
     * Null until assigned. setListViewModel is the abstract hook through which a subclass takes
     * the model.
     */
    public ArtistsViewModel viewModel;
    // endregion

    // region Constructor
    public FragmentArtistsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;

        this.container = container;
    }
    // endregion

    // region Setters
    public abstract void setListViewModel(ArtistsViewModel viewModel);
    // endregion

}
