/*
 * Holds the now-playing item's views in final fields and holds the song and viewModel variables.
 * The constructor fills the fields once from whatever a subclass passes in. Code that drives the
 * carousel sets song and viewModel through the abstract setters and reaches the artwork frame
 * through getArtContainer.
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
import eu.priberen.qmusics.ui.widgets.doubletap.DoubleTapView;

/**
 * Base for the now-playing carousel item: artwork under a double-tap layer, the playback state
 * overlay, title and artist. Subclasses store song and viewModel in their setters and schedule a
 * rebind.
 */
public abstract class MediaBaseBinding extends ViewDataBinding {
    /** The album line, which holds artistText. */
    public final LinearLayout albumText;
    public final TextView artistText;
    public final ImageButton backButton;
    public final RelativeLayout container;
    /** Absent (null) where the layout has no front cover. */
    public final LinearLayout coverFront;
    public final DoubleTapView playbackButton;
    public final LinearLayout infoContainer;
    public final View menuButton;
    public final ImageView artworkImage;
    public final TextView titleText;
    public final RelativeLayout stateIcon;
    public final LinearLayout titleContainer;

    /**
     * These fields are public, so code can read the current variables directly; this base declares
     * no getters for them.
     */
    public Song song;
    public SongDetailViewModel viewModel;

    public MediaBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            LinearLayout albumText, TextView artistText, ImageButton backButton,
                            RelativeLayout container, LinearLayout coverFront, DoubleTapView playbackButton,
                            LinearLayout infoContainer, View menuButton, ImageView artworkImage,
                            TextView titleText, RelativeLayout stateIcon, LinearLayout titleContainer) {
        // ViewDataBinding sizes its table of observed fields from the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.albumText = albumText;
        this.artistText = artistText;
        this.backButton = backButton;
        this.container = container;
        this.coverFront = coverFront;
        this.playbackButton = playbackButton;
        this.infoContainer = infoContainer;
        this.menuButton = menuButton;
        this.artworkImage = artworkImage;
        this.titleText = titleText;
        this.stateIcon = stateIcon;
        this.titleContainer = titleContainer;
    }

    /** The artwork's frame, which opens the song when clicked. */
    public RelativeLayout getArtContainer() {
        // This returns the same view as the stateIcon field, so a listener set through either name
        // lands on one view.
        return stateIcon;
    }

    public abstract void setSong(Song song);

    public abstract void setViewModel(SongDetailViewModel viewModel);
}
