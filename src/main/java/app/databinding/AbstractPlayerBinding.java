/*
 * Holds the references of a full player screen layout on top of ViewDataBinding. These are 25
 * final views, from transport buttons and text fields to a wave view and a scrolling playlist,
 * each fixed once in the constructor. The class also holds two public variables for the view
 * models that a concrete binding is to observe. It has no binding logic: assigning the variables,
 * reacting to their changes and filling the views are left to the implementations of the two
 * abstract setters and of executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPlayerBinding extends ViewDataBinding  {

    // views
    public final android.widget.ImageButton backButton;

    public final android.view.View overlay;

    public final androidx.constraintlayout.widget.ConstraintLayout controlsLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final android.widget.TextView titleText;

    public final android.widget.TextView artistText;

    public final android.widget.LinearLayout progressLayout;

    public final android.widget.TextView durationText;

    public final android.widget.LinearLayout seekLayout;

    public final android.widget.RelativeLayout topBar;

    public final android.widget.TextView positionText;

    public final android.widget.LinearLayout queueLayout;

    public final android.widget.ImageButton playButton;

    public final android.widget.ImageButton nextButton;

    public final android.widget.LinearLayout bottomLayout;

    public final android.widget.ImageButton prevButton;

    public final android.widget.ImageButton shuffleButton;

    /**
     * The wave view and the playlist view are typed to widget classes from the audiowave and
     * discretescrollview libraries. A subclass must therefore cast those mapped slots to exactly
     * these classes, or construction fails with a ClassCastException.
     */
    public final rm.com.audiowave.AudioWaveView waveView;

    public final android.widget.ImageButton repeatButton;

    public final android.widget.ImageButton favoriteButton;

    public final android.widget.ImageButton menuButton;

    public final com.yarolegovich.discretescrollview.DiscreteScrollView playlistView;

    public final android.widget.TextView lyricsText;

    public final android.widget.ImageButton closeButton;

    public final android.view.View dimView;
    // variables
    public app.ui.viewmodel.SongDetailViewModel playerViewModel;
    /**
     * These two variables are plain public fields with no lock. No shown code writes them, so
     * their values depend on the implementations of the abstract setters below.
     */
    public app.ui.viewmodel.SettingsViewModel playlistViewModel;

    /**
     * This constructor takes 25 views in a fixed order. Nine of them are ImageButtons, five are
     * TextViews, four are LinearLayouts, two are ConstraintLayouts and two are plain Views, so
     * arguments swapped within one of these types still compile but bind the wrong view.
     * localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed fields.
     */
    public AbstractPlayerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageButton backButton
        , android.view.View overlay
        , androidx.constraintlayout.widget.ConstraintLayout controlsLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView titleText
        , android.widget.TextView artistText
        , android.widget.LinearLayout progressLayout
        , android.widget.TextView durationText
        , android.widget.LinearLayout seekLayout
        , android.widget.RelativeLayout topBar
        , android.widget.TextView positionText
        , android.widget.LinearLayout queueLayout
        , android.widget.ImageButton playButton
        , android.widget.ImageButton nextButton
        , android.widget.LinearLayout bottomLayout
        , android.widget.ImageButton prevButton
        , android.widget.ImageButton shuffleButton
        , rm.com.audiowave.AudioWaveView waveView
        , android.widget.ImageButton repeatButton
        , android.widget.ImageButton favoriteButton
        , android.widget.ImageButton menuButton
        , com.yarolegovich.discretescrollview.DiscreteScrollView playlistView
        , android.widget.TextView lyricsText
        , android.widget.ImageButton closeButton
        , android.view.View dimView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.overlay = overlay;
        this.controlsLayout = controlsLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.artistText = artistText;
        this.progressLayout = progressLayout;
        this.durationText = durationText;
        this.seekLayout = seekLayout;
        this.topBar = topBar;
        this.positionText = positionText;
        this.queueLayout = queueLayout;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.bottomLayout = bottomLayout;
        this.prevButton = prevButton;
        this.shuffleButton = shuffleButton;
        this.waveView = waveView;
        this.repeatButton = repeatButton;
        this.favoriteButton = favoriteButton;
        this.menuButton = menuButton;
        this.playlistView = playlistView;
        this.lyricsText = lyricsText;
        this.closeButton = closeButton;
        this.dimView = dimView;
    }

    /**
     * The setter takes a SettingsViewModel despite its name and stores it in playlistViewModel, so
     * callers must pass that type.
     */
    public abstract void setPlaylistViewModel(app.ui.viewmodel.SettingsViewModel playlistViewModel);

    /**
     * The setter takes a SongDetailViewModel, the type of the playerViewModel field.
     */
    public abstract void setPlayerViewModel(app.ui.viewmodel.SongDetailViewModel playerViewModel);
}
