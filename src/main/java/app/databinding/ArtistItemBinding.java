/*
 * Binds one Artist to a grid cell. setArtist stores the artist, sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and writes the cover, name and
 * album count whenever mask 0x3 matches. The two layouts in sViewsWithIds are mapped so they are
 * reachable as fields, but nothing is bound to them. The constructor's invalidateAll makes the
 * first pass run even before an artist is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Artist;
import eu.priberen.qmusics.R;
import ui.util.BindingAdapters;

/**
 * An artist grid cell: the artist's cover, name and number of albums.
 */
public class ArtistItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // container and item_layout have no binding expression, so they are found by id and placed
        // in slots 4 and 5, after the four tagged views.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.item_layout, 5);
    }

    public final FrameLayout rootLayout;
    public final ImageView coverImage;
    public final TextView nameText;
    public final TextView countText;
    public final LinearLayout container;
    public final LinearLayout itemLayout;

    public Artist artist;

    public ArtistItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, cover 1, name 2, count 3, then the two id-mapped layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ArtistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.container = (LinearLayout) bindings[4];
        this.container.setTag(null);
        this.itemLayout = (LinearLayout) bindings[5];
        this.itemLayout.setTag(null);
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
        // 3: artist
        if (3 == variableId) {
            setArtist((Artist) variable);
            return true;
        }
        return false;
    }

    public void setArtist(Artist artist) {
        // The artist is stored before the flag is raised under the lock, so any pass that sees 0x1
        // reads this artist.
        this.artist = artist;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public Artist getArtist() {
        return artist;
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
        Artist artist = this.artist;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null artist shows no name, zero albums and no cover.
            int albums = artist != null ? artist.albumCount : 0;
            // The artist's cover field is passed to setAlbumArt in place of an album id, and a
            // null artist sends 0.
            BindingAdapters.setAlbumArt(this.coverImage, artist != null ? artist.cover : 0L, true, false);
            this.nameText.setText(artist != null ? artist.name : null);
            // getQuantityString picks the plural form for albums and formats albums into it. An
            // artist with 3 albums gets the form for 3 with 3 filled in, and a null artist gets
            // the form for 0.
            this.countText.setText(this.countText.getResources().getQuantityString(R.plurals.number_of_albums, albums, albums));
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): artist
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
