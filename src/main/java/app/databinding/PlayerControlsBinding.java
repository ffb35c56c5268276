/*
 * Abstract binding base for the player-controls layout. It holds sixteen views as final fields
 * plus two writable view models, a SettingsViewModel and a SongDetailViewModel. Subclasses such as
 * HomeBinding implement their setters by storing the model and scheduling a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.SettingsViewModel;
import app.ui.viewmodel.SongDetailViewModel;

import com.budiyev.android.circularprogressbar.CircularProgressBar;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    public final ImageButton addButton;
    public final ImageButton addSongButton;
    public final ImageView artworkImage;
    public final CardView bottomControls;
    public final RelativeLayout containerLayout;
    public final ImageButton createPlaylistButton;
    public final RelativeLayout extraActionsLayout;
    public final LinearLayout listTextContainer;
    public final FrameLayout navHostContainer;
    public final ImageButton moreButton;
    public final RelativeLayout playContainer;
    public final CircularProgressBar progressBar;
    /**
     * These fields are not final: they are set through the abstract setters after construction and
     * read by the subclass in each rebind pass.
     */
    public SongDetailViewModel playbackViewModel;
    public SettingsViewModel playlistViewModel;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageButton toggleButton;

    /**
     * The parameter order follows the subclass's array slots, not the field order. For example,
     * HomeBinding passes slot 9 as addButton and slot 3 as subtitleText, so swapping two arguments
     * of the same type still compiles but binds the wrong view.
     */
    public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageButton addButton, TextView subtitleText, CardView bottomControls,
                                 ImageButton toggleButton, RelativeLayout containerLayout,
                                 ImageButton createPlaylistButton, RelativeLayout extraActionsLayout,
                                 LinearLayout listTextContainer, ConstraintLayout rootLayout, ImageView artworkImage,
                                 FrameLayout navHostContainer, ImageButton moreButton, RelativeLayout playContainer,
                                 ImageButton addSongButton, CircularProgressBar progressBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.addSongButton = addSongButton;
        this.artworkImage = artworkImage;
        this.bottomControls = bottomControls;
        this.containerLayout = containerLayout;
        this.createPlaylistButton = createPlaylistButton;
        this.extraActionsLayout = extraActionsLayout;
        this.listTextContainer = listTextContainer;
        this.navHostContainer = navHostContainer;
        this.moreButton = moreButton;
        this.playContainer = playContainer;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toggleButton = toggleButton;
    }

    /**
     * HomeBinding's implementation stores the model, sets bit 0x8 and requests a rebind.
     */
    public abstract void setPlaylistViewModel(SettingsViewModel playlistViewModel);

    /**
     * In HomeBinding this sets bit 0x10, which refreshes both song info and playback state.
     */
    public abstract void setPlaybackViewModel(SongDetailViewModel playbackViewModel);
}
