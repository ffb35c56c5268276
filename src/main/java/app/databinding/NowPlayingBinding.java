/*
 * Declares the views of a now-playing layout and its two variables, a Song and a
 * SongDetailViewModel. Subclasses implement the two setters and do the binding. The constructor
 * only stores the views it is given, and the variables stay null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Song;
import app.ui.viewmodel.SongDetailViewModel;
import eu.priberen.qmusics.ui.widgets.MusicVisualizer;

public abstract class NowPlayingBinding extends ViewDataBinding {
    public final TextView artistText;
    public final RelativeLayout artContainer;
    public final ImageView artworkImage;
    public final ImageButton menuButton;
    public final TextView subtitleText;
    public final LinearLayout infoContainer;
    public final TextView durationText;
    public final MusicVisualizer visualizer;
    public final TextView titleText;

    /**
     * Subclasses read these when binding. Each is null until its setter runs.
     */
    public Song song;
    public SongDetailViewModel viewModel;

    /**
     * titleText is the second argument here, though it is assigned last. Callers must pass views
     * in parameter order, not field order.
     */
    public NowPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView artistText, TextView titleText, RelativeLayout artContainer,
                                ImageView artworkImage, ImageButton menuButton, TextView subtitleText,
                                LinearLayout infoContainer, TextView durationText,
                                MusicVisualizer visualizer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artistText = artistText;
        this.artContainer = artContainer;
        this.artworkImage = artworkImage;
        this.menuButton = menuButton;
        this.subtitleText = subtitleText;
        this.infoContainer = infoContainer;
        this.durationText = durationText;
        this.visualizer = visualizer;
        this.titleText = titleText;
    }

    public abstract void setSong(Song song);
    public abstract void setViewModel(SongDetailViewModel viewModel);
}
