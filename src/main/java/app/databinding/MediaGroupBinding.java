/*
 * Binds a card for a Favorite group: artwork chosen by the group's type, a plural count string, a
 * card count and a type label. Nothing is observed, so only setMediaGroup and invalidateAll mark
 * the binding dirty. Whenever either bit is set, executeBindings rewrites every bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Favorite;
import eu.priberen.qmusics.R;
import ui.util.BindingAdapters;

public class MediaGroupBinding extends ItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id lookups fill slots 5 to 7, which the parent stores as container, view3 and
        // detailsContainer. Slots 0 to 4 are the root, cover, type, count and title views.
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.show_details, 7);
    }

    public final ConstraintLayout rootLayout;

    public MediaGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MediaGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observer slots, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (ImageView) bindings[1],
                (TextView) bindings[4],
                (LinearLayout) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[6]
        );
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x6, so the first pass writes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 7: mediaGroup
        if (7 == variableId) {
            setMediaGroup((Favorite) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaGroup(Favorite MediaGroup) {
        this.mediaGroup = MediaGroup;
        synchronized(this) {
            // 0x2 is the other bit of mask 0x6, so a new group rebinds the whole card.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots exist, so no field change ever affects this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long mediaGroupId = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Favorite mediaGroup = this.mediaGroup;
        java.lang.String mediaGroupType = null;
        int mediaGroupCount = 0;

        // With a null group, type stays null, the id stays 0 and the count stays 0. The block
        // below still runs with those defaults.
        if ((dirtyFlags & 0x6L) != 0 && mediaGroup != null) {
                    // read mediaGroup.type
                    mediaGroupType = mediaGroup.type;
                    // artists, folders and favorites load artwork by their own id, other groups by their cover id
                    mediaGroupId = BindingAdapters.listOf(new java.lang.String[]{"Artist", "Folder", "Favorite"}).contains(mediaGroup.type) ? mediaGroup.id : mediaGroup.artistId;
                    // read mediaGroup.count
                    mediaGroupCount = mediaGroup.songCount;
        }
        // For example, type "Artist" with songCount 5 loads artwork by id, formats
        // number_of_albums with quantity 5, and labels typeText with the artist string.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setAlbumArt(this.coverImage, mediaGroupId, false, false);
            // The plural is chosen by type. "Artist" uses number_of_albums; any other type,
            // including null, uses number_of_songs. The count serves as both the plural quantity
            // and the format argument.
            this.titleText.setText(this.titleText.getResources().getQuantityString(
                    "Artist".equals(mediaGroupType) ? R.plurals.number_of_albums : R.plurals.number_of_songs,
                    mediaGroupCount, Integer.valueOf(mediaGroupCount)));
            // Receives mediaGroup as it stands, which is null when no group has been set.
            BindingAdapters.setCardCount(this.countText, mediaGroup);
            java.lang.String typeLabel;
            // Album, Artist and Folder get a type label. Any other type hides typeText and clears
            // its text. typeText shows again for a labelled type, and no type counts as another.
            this.typeText.setVisibility(View.VISIBLE);
            // A null type is switched on as the empty string, so it reaches the default case.
            // Switching on a null String would throw NullPointerException.
            switch (mediaGroupType != null ? mediaGroupType : "") {
                case "Album":
                    typeLabel = this.typeText.getContext().getString(R.string.albums);
                    break;
                case "Artist":
                    typeLabel = this.typeText.getContext().getString(R.string.artist);
                    break;
                case "Folder":
                    typeLabel = this.typeText.getContext().getString(R.string.folders);
                    break;
                default:
                    this.typeText.setVisibility(View.GONE);
                    typeLabel = "";
                    break;
            }
            this.typeText.setText(typeLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): mediaGroup
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
