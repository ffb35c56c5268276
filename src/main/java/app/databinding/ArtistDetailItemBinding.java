/*
 * Binds one Album to a row of the artist's album list. setAlbum stores the album, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then takes and clears the flags under the lock and,
 * when mask 0x3 matches, writes the cover, title and song count together. The constructor's
 * invalidateAll sets 0x2, so the first pass runs before any album arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Album;
import eu.priberen.qmusics.R;
import ui.util.BindingAdapters;

/**
 * An album row of the artist screen: its artwork, title and number of songs.
 */
public class ArtistDetailItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty because each view in this row either carries a binding expression or is the root,
     * so mapBindings finds all four by their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public final LinearLayout rootLayout;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView countText;

    public Album album;

    public ArtistDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout, cover, title and song count, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ArtistDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 1: album
        if (1 == variableId) {
            setAlbum((Album) variable);
            return true;
        }
        return false;
    }

    public void setAlbum(Album album) {
        // Stored before the flag is set under the lock, so a pass that sees bit 0x1 also reads
        // this album.
        this.album = album;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public Album getAlbum() {
        return album;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Album album = this.album;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null album shows no title, zero songs and no artwork.
            int songs = album != null ? album.songCount : 0;
            // The cover goes through setAlbumArt on every pass, with id 0 when there is no album.
            BindingAdapters.setAlbumArt(this.coverImage, album != null ? album.id : 0L, true, false);
            this.titleText.setText(album != null ? album.title : null);
            // getQuantityString picks the plural form for songs and formats songs into it, so the
            // 0 from a null album still yields a full phrase.
            this.countText.setText(this.countText.getResources().getQuantityString(R.plurals.number_of_songs, songs, songs));
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): album
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
