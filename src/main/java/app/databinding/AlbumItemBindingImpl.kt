/*
 * Binds an Album to the album grid cell. setAlbum stores the album and marks it dirty. The binding
 * runtime later calls executeBindings, which loads the cover by album id, writes a shortened title
 * with the song count, and hands the artist to the artist line. mDirtyFlags is the state shared by
 * these paths, and it is read and cleared only under the object's lock. Construction maps six
 * views, clears their tags, registers the binding on the root and queues the first pass.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.media.callback.TextViewBindings
import ui.util.BindingAdapters
import eu.priberen.qmusics.R
import app.util.AppUtils
import app.model.Album

/**
 * The outs array has slots 0 to 5; slots 4 and 5 hold the views listed in VIEW_IDS, and the rest
 * are assigned below and in the superclass call.
 */
open class AlbumItemBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, outs: Array<Any?>) : AlbumItemBinding(bindingComponent, root, 0,outs[4] as LinearLayout, outs[1] as ImageView,outs[3] as TextView,outs[5] as LinearLayout,outs[2] as TextView) {
    /**
     * Overwritten with 2 by the init block, so a new binding always starts with one pending pass.
     */
    var mDirtyFlags: Long = -1


    /**
     * The album is stored before the dirty bit is set, so a pass that picks up the bit reads the
     * new album.
     */
    override fun setAlbum(album: Album?) {
        this.mAlbum = album
        synchronized(this) {
            // Bit 1 marks the album as changed; executeBindings reads it through mask 3.
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    val rootLayout: ConstraintLayout
    override fun executeBindings() {
        var dirtyFlags: Long
        var albumId:Long = 0L
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setAlbum racing with this pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val album = this.mAlbum
        // Mask 3 covers bit 1 (album set) and bit 2 (initial pass); albumId stays 0 when there is no
        // album.
        val artist = if (dirtyFlags and 3L != 0L && album != null) {
            albumId = album.id
            album.artist
        } else {
            null
        }
        if(dirtyFlags and 3L != 0L){
            // Runs even when album is null, so the image view always goes through setAlbumArt,
            // with id 0 when there is no album.
            BindingAdapters.setAlbumArt(this.iconImage, albumId, false, false)
            // Title cut to a length that depends on the orientation, then separator and song count
            // (with no album yet the details stay as they are)
            val detailsView = this.detailsText
            if (album != null) {
                // When getOrientation returns 1, titles keep 13 characters, otherwise 8; "Greatest
                // Hits Vol 2" becomes "Greatest Hits" or "Greatest".
                val maxLength = if (AppUtils.getOrientation(detailsView.context) == 1) 13 else 8
                val title = if (album.title.length > maxLength) album.title.substring(0, maxLength) else album.title
                // getQuantityString picks the plural form for songCount and formats songCount into
                // it. A 12-song album titled Live gives Live, the separator string, then the
                // phrase for 12, joined by single spaces.
                detailsView.text = StringBuilder().append(title).append(' ')
                    .append(detailsView.resources.getString(R.string.separator)).append(' ')
                    .append(detailsView.resources.getQuantityString(R.plurals.number_of_songs, album.songCount, album.songCount))
                    .toString()
            }
            TextViewBindings.setTextOrGone(this.artistText, artist)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending album bit. Bit 2 alone still
            // satisfies mask 3, and the pass reads mAlbum directly, so the album is bound anyway.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 1: album
        if (variableId != 1) return false
        setAlbum(variable as Album?)
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit set by setAlbum or invalidateAll remains, until executeBindings
            // clears the flags.
            return if (mDirtyFlags != 0L)
                true
            else
                false
        }
    }

    /**
     * Nothing observable is tracked here, so field changes never request a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }


    companion object {

        /**
         * These views carry no binding expression, so they are found by id: container goes to slot
         * 4 and show_details to slot 5 of the outs array.
         */
        val VIEW_IDS = SparseIntArray()

        init {
            VIEW_IDS.put(R.id.container, 4)
            VIEW_IDS.put(R.id.show_details, 5)
        }
    }

    init{
        // Clears the layout tags on the bound views, which mapBindings used to locate them.
        this.iconImage.setTag(null)
        this.detailsText.setTag(null)
        this.rootLayout = outs[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.artistText.setTag(null)
        // Lets the binding be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        synchronized(this) {
            // Bit 2 forces the first executeBindings to run even if no album is ever set.
            mDirtyFlags = 2
        }
        requestRebind()
    }
    /**
     * Six slots: the root at 0, the three bound views at 1 to 3, and the two id-mapped layouts at
     * 4 and 5.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, mapViews(bindingComponent, root, 6, VIEW_IDS))
}
