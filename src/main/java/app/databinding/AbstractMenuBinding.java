/*
 * Declares the shape of the binding for a toolbar that shows an album. It has nine final view
 * references fixed at construction and four public variables: a PlayerViewModel, an Album, a
 * selected position and an AlbumViewModel. MainToolbarBinding fills the views from its mapped
 * array. It implements each setter by storing the variable, marking a dirty bit and asking for a
 * rebind, and its executeBindings reads the four fields back.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMenuBinding extends ViewDataBinding  {

    // variables
    public app.ui.viewmodel.PlayerViewModel viewModel;

    /**
     * These variable fields are public and not final, with no lock of their own. In
     * MainToolbarBinding the setters write them before marking their dirty bit, and
     * executeBindings copies all four into locals at the start of a pass.
     */
    public app.model.Album item;

    public Integer selectedPosition;

    public app.ui.viewmodel.AlbumViewModel viewState;

    // views
    public final android.widget.ImageButton navigateButton;

    /**
     * The view fields are final and set only in the constructor, so a subclass must hand over
     * every view when it calls super.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout appBar;

    public final android.widget.ImageButton backButton;

    public final android.widget.ImageView logoImage;

    public final android.widget.LinearLayout infoPanel;

    public final android.widget.ImageButton menuButton;

    public final android.widget.ImageButton searchButton;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    /**
     * Several parameters are ImageButton, so swapped arguments still compile but bind the wrong
     * view. MainToolbarBinding passes 2 as localFieldCount, matching its ids 0 and 1 in onFieldChange().
     */
    public AbstractMenuBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageButton navigateButton
        , androidx.constraintlayout.widget.ConstraintLayout appBar
        , android.widget.ImageButton backButton
        , android.widget.ImageView logoImage
        , android.widget.LinearLayout infoPanel
        , android.widget.ImageButton menuButton
        , android.widget.ImageButton searchButton
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navigateButton = navigateButton;
        this.appBar = appBar;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.infoPanel = infoPanel;
        this.menuButton = menuButton;
        this.searchButton = searchButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each abstract setter is expected to change the view only through a later rebind.
     * MainToolbarBinding's versions do so by marking a bit and calling requestRebind rather than
     * touching views directly.
     */
    public abstract void setItem(app.model.Album item);

    public abstract void setViewModel(app.ui.viewmodel.PlayerViewModel viewModel);

    public abstract void setSelectedPosition(Integer selectedPosition);

    public abstract void setViewState(app.ui.viewmodel.AlbumViewModel viewState);
}
