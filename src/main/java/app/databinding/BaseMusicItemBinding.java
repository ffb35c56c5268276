/*
 * Holds the nine views of a track row and the two values bound to it: the track and the player
 * view model. Nothing here reads those values. The subclass's binding pass decides how they drive
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Song;
import app.ui.viewmodel.SongDetailViewModel;
import eu.priberen.qmusics.ui.widgets.MusicVisualizer;

/**
 * Base for a track row with a visualizer for the playing track. Subclasses store the track and
 * the player view model in their setters and schedule a rebind.
 */
public abstract class BaseMusicItemBinding extends ViewDataBinding {
    public final TextView albumText;
    public final TextView artistText;
    public final View indicatorView;
    public final ImageButton itemMenu;
    public final TextView separatorText;
    public final LinearLayout textViewContainer;
    public final TextView titleText;
    public final TextView trackNumberText;
    public final MusicVisualizer visualizer;

    /**
     * Both start null until the subclass setters store into them.
     */
    public Song mTrack;
    public SongDetailViewModel mPlayerViewModel;

    /**
     * The views arrive in alphabetical field order, and a subclass must pass them in exactly this
     * sequence. Several share the TextView type, so swapping two of them would still compile.
     */
    public BaseMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView albumText, TextView artistText, View indicatorView,
                                ImageButton itemMenu, TextView separatorText, LinearLayout textViewContainer,
                                TextView titleText, TextView trackNumberText, MusicVisualizer visualizer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumText = albumText;
        this.artistText = artistText;
        this.indicatorView = indicatorView;
        this.itemMenu = itemMenu;
        this.separatorText = separatorText;
        this.textViewContainer = textViewContainer;
        this.titleText = titleText;
        this.trackNumberText = trackNumberText;
        this.visualizer = visualizer;
    }

    public abstract void setTrack(Song track);

    public abstract void setPlayerViewModel(SongDetailViewModel playerViewModel);
}
