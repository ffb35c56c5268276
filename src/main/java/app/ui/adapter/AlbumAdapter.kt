/*
 * Shows albums in a RecyclerView, with an optional header row at position 0 that shows the album
 * count and a sort button. Callers set hasHeader, isArtistDetail and spanCount, then pass data
 * through submitList. getItemCount, getItemViewType and getAlbum all shift positions by one when a
 * header is present. Row clicks and header clicks go through the view holders to the one
 * clickListener, and row clicks are throttled by a timestamp kept in the adapter.
 */
package app.ui.adapter

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AlbumItemBinding
import app.databinding.AlbumItemHeaderBinding
import app.databinding.ArtistDetailItemBinding
import app.model.Album
import app.listener.ItemClickListener
import app.ui.util.inflateWithBinding
import app.util.AppUtils
import eu.priberen.qmusics.R

class AlbumAdapter(
    val context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var albums = mutableListOf<Album>()
    /**
     * Time of the last accepted row click, from SystemClock.elapsedRealtime; every AlbumViewHolder
     * shares it, so the throttle covers all rows together.
     */
    private var lastClickTime: Long = 0

    var hasHeader = false
    var isArtistDetail = false
    /**
     * Number of grid columns; onBindViewHolder divides the screen width by it, so it must not be
     * zero.
     */
    var spanCount = 2
    var clickListener: ItemClickListener<Album>? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // An empty list gives null here, and the row branch then fails at album!!, so rows are
        // expected only when albums has entries.
        val album = if (albums.isEmpty()) null
        else getAlbum(position)

        if (!hasHeader || position != 0) {
            val albumHolder = holder as AlbumViewHolder
            val albumItem = album!!

            if (albumHolder.binding is AlbumItemBinding) {
                val binding = albumHolder.binding
                binding.album = albumItem
                binding.executePendingBindings()

                binding.cover.setOnClickListener(albumHolder)

                // Size the item from the screen width and the span count
                var params: ViewGroup.LayoutParams = binding.container.layoutParams

                // Worked example: screen width 1080, spanCount 2 and density 3 give a height of
                // 540 + 126 = 666 and a width of 540 - 18 = 522 pixels. The + 0.5f rounds the
                // dp-to-pixel value before truncation.
                params.height = (AppUtils.screenWidth / spanCount) +
                        (42 * context!!.resources.displayMetrics.density + 0.5f).toInt()

                params.width = (AppUtils.screenWidth / spanCount) -
                        (6 * context.resources.displayMetrics.density + 0.5f).toInt()

            } else {
                // Any binding other than AlbumItemBinding is treated as the artist-detail layout,
                // which matches the isArtistDetail choice in onCreateViewHolder.
                val binding = albumHolder.binding as ArtistDetailItemBinding
                binding.setAlbum(albumItem)
                binding.executePendingBindings()

                binding.root.setOnClickListener(albumHolder)
            }
        } else {
            val headerHolder = holder as HeaderViewHolder
            val headerBinding = headerHolder.binding
            val count = albums.size

            headerBinding.setCount(count)
            headerBinding.executePendingBindings()
            headerBinding.sortButton.setOnClickListener(headerHolder)
        }
    }

    fun submitList(list: List<Album>) {
        // Keeps a copy of the list, so later changes to the caller's list do not reach the
        // adapter, then redraws every row.
        albums = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (hasHeader) albums.size + 1 else albums.size
    }

    override fun getItemViewType(position: Int): Int {
        // 0 marks the header and 1 marks an album row; onCreateViewHolder builds the header holder
        // only for 0.
        return if (!hasHeader || position != 0) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // isArtistDetail is read when a holder is created, not when it is bound.
        val layoutId = if (isArtistDetail) R.layout.artist_detail_item
        else R.layout.album_item

        return if (viewType != 0) {
            val binding = parent.inflateWithBinding<ViewDataBinding>(layoutId)
            AlbumViewHolder(binding)
        } else {
            val binding = parent.inflateWithBinding<AlbumItemHeaderBinding>(R.layout.album_item_header)
            HeaderViewHolder(binding)
        }
    }

    fun getAlbum(position: Int): Album? {
        // With a header, position 0 gives null and position 3 maps to albums[2]; without a header,
        // the position is the index.
        val index = if (hasHeader) {
            if (position == 0) return null
            else position - 1
        } else position

        return albums[index]
    }

    inner class AlbumViewHolder(
        internal val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()

            // Clicks within 500 ms of the last accepted one are dropped: with lastClickTime at
            // 1000, a click at 1300 is ignored and one at 1600 is accepted.
            if (now - lastClickTime < 500)
                return
            else
                lastClickTime = SystemClock.elapsedRealtime()

            // Skips rows that have no position, such as a row that is being removed.
            if (adapterPosition != RecyclerView.NO_POSITION)
                clickListener?.onItemClick(v, adapterPosition, getAlbum(adapterPosition)!!)
        }
    }

    inner class HeaderViewHolder(
        internal val binding: AlbumItemHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View) {
            clickListener?.onSortClick(v)
        }
    }
}
