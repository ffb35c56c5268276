/*
 * Binds a Song to the dialog header's four views, all placed by binding tags since sViewsWithIds
 * is empty. setSong, called directly or through setVariable with id 17, stores the song, sets bit
 * 0x1 and schedules a pass. executeBindings takes and clears the flags under the lock and applies
 * the artwork, title and artist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Song;
import eu.priberen.qmusics.R;
import ui.util.BindingAdapters;

/**
 * The song dialog header: the song's artwork, title and artist.
 */
public class SongDetailHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public final LinearLayout rootLayout;
    public final ImageView artworkImage;
    public final TextView titleText;
    public final TextView artistText;

    public Song song;

    public SongDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots, cast in order to the root, the artwork, the title and the artist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SongDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.artworkImage = (ImageView) bindings[1];
        this.artworkImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.artistText = (TextView) bindings[3];
        this.artistText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the all-ones start flags with just invalidateAll, so one scheduled
            // pass does the first bind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true while any bit is set. Once a pass has cleared the flags, the binding
            // reports nothing owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17: song
        if (17 == variableId) {
            setSong((Song) variable);
            return true;
        }
        return false;
    }

    public void setSong(Song song) {
        this.song = song;
        synchronized (this) {
            // OR-ing keeps a pending invalidateAll bit, and the 0x3 mask handles both in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public Song getSong() {
        return song;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside song are not observed, so new values need setSong again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Song song = this.song;
        if ((dirtyFlags & 0x3L) != 0) {
            // The song's albumId picks the artwork. A null song passes 0L and sets both texts to
            // null.
            BindingAdapters.setAlbumArt(this.artworkImage, song != null ? song.albumId : 0L, true, false);
            this.titleText.setText(song != null ? song.title : null);
            this.artistText.setText(song != null ? song.artist : null);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): song
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
