/*
 * Binds a song row to a Song and a SongDetailViewModel; besides its own three views, the views it
 * writes come from NowPlayingBinding. Setters store the value, set a dirty bit and request a
 * rebind, and executeBindings later takes and clears the bits under the lock. A pass rewrites the
 * texts only for a song change or a full rebind. Every pass re-registers the view model's two
 * LiveData in slots 0 and 1 and recomputes which row is current and playing. An emission from
 * either LiveData reaches onFieldChange, which sets that slot's bit and so causes another pass.
 */
package app.databinding;

import android.support.v4.media.session.PlaybackStateCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.PlaybackState;
import app.model.Song;
import app.model.SongInfo;
import app.ui.viewmodel.SongDetailViewModel;
import app.util.AppUtils;
import eu.priberen.qmusics.R;
import eu.priberen.qmusics.ui.widgets.MusicVisualizer;

/**
 * A song row without artwork: track number, title, artist, duration and album, with the
 * visualizer in place of the track number while the row's song plays. In mDirtyFlags, 0x1 follows
 * the song-info LiveData, 0x2 the playback-state LiveData, 0x4 the song, 0x8 the view model and
 * 0x10 a full rebind.
 */
public class SongItemNoCoverBinding extends NowPlayingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 7 to 10 are found by id and slots 0 to 6 through tags.
        sViewsWithIds.put(R.id.textViewContainer, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.visualizer, 9);
        sViewsWithIds.put(R.id.item_menu, 10);
    }

    public final TextView trackNumberText;
    public final LinearLayout itemLayout;
    public final LinearLayout container;

    public SongItemNoCoverBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, since item_menu takes the highest one, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SongItemNoCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The row has no artwork, so artworkImage stays null; the whole row is the art container.
        super(bindingComponent, root, 2, (TextView) bindings[3], (TextView) bindings[2],
                (RelativeLayout) bindings[0], (ImageView) null, (ImageButton) bindings[10],
                (TextView) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[4],
                (MusicVisualizer) bindings[9]);
        // Slot 0, the root RelativeLayout, is passed as the art container.
        this.artContainer.setTag(null);
        this.trackNumberText = (TextView) bindings[1];
        this.trackNumberText.setTag(null);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        this.durationText.setTag(null);
        this.subtitleText.setTag(null);
        this.itemLayout = (LinearLayout) bindings[6];
        this.itemLayout.setTag(null);
        this.container = (LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies in both masks of executeBindings, so the first pass writes the texts
            // and registers both LiveData.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17: song, 22: viewModel
        if (17 == variableId) {
            // 17 and 22 are the variable ids that setSong and setViewModel also pass to
            // notifyPropertyChanged.
            setSong((Song) variable);
        } else if (22 == variableId) {
            setViewModel((SongDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSong(Song song) {
        this.song = song;
        synchronized (this) {
            // Bit 0x4 is in both masks: the current-song check compares ids, so a new song also
            // recomputes selection and the visualizer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SongDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is only in the 0x1f mask: a new view model re-registers the LiveData and
            // recomputes state but leaves the texts as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the song info, slot 1 the playback state; only field id 0 (BR._all) counts.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Returning true makes the framework request a rebind, which runs the state block for
            // the new bit.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Song song = this.song;
        SongDetailViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x14L) != 0) {
            // A null song shows empty texts and "-" for its number.
            this.titleText.setText(song != null ? song.title : null);
            this.artistText.setText(song != null ? song.artist : null);
            this.subtitleText.setText(song != null ? song.album : null);
            this.durationText.setText(song != null ? AppUtils.formatDuration(song.duration) : null);
            // Track 7 shows "7"; a track number of 0 shows "-", as a null song does.
            this.trackNumberText.setText(song != null && song.trackNumber != 0 ? String.valueOf(song.trackNumber) : "-");
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            LiveData<SongInfo> songInfoLive = viewModel != null ? viewModel.getSongInfoLive() : null;
            LiveData<PlaybackState> playbackModesLive = viewModel != null ? viewModel.getPlaybackModesLive() : null;
            // With a null view model both slots are registered with null, so no LiveData is
            // observed and the row is neither current nor playing.
            updateLiveDataRegistration(0, songInfoLive);
            updateLiveDataRegistration(1, playbackModesLive);
            SongInfo songInfo = songInfoLive != null ? songInfoLive.getValue() : null;
            PlaybackState playbackState = playbackModesLive != null ? playbackModesLive.getValue() : null;
            // Example: a row for song 42, while the session's song info has id 42, is current and
            // stays selected even when paused.
            boolean current = song != null && songInfo != null && songInfo.id == song.id;
            // A paused current row therefore shows its track number again but stays selected.
            boolean playing = current && playbackState != null && playbackState.state == PlaybackStateCompat.STATE_PLAYING;
            // The visualizer takes the number's place while the row's song plays.
            this.visualizer.setVisibility(playing ? View.VISIBLE : View.GONE);
            this.trackNumberText.setVisibility(playing ? View.GONE : View.VISIBLE);
            this.itemLayout.setSelected(current);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.songInfoLive
        flag 1 (0x2L): viewModel.playbackModesLive
        flag 2 (0x4L): song
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
