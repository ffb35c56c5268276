/*
 * Shows songs in a RecyclerView, with an optional header row at position 0 that carries the song
 * count and play-all, shuffle and sort buttons. Rows use a cover or no-cover layout, chosen by
 * showCover. Each row binding receives the song and a SongDetailViewModel, which is obtained
 * lazily from lifecycleOwner through Koin. submitList fills songs, redraws the list and registers
 * the adapter's position and playback-mode observers on that view model again. Clicks on rows and
 * on header buttons are dispatched by view id to the one clickListener.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SongItemBinding
import app.databinding.SongItemHeaderBinding
import app.databinding.SongItemNoCoverBinding
import app.model.Song
import app.listener.ItemClickListener
import app.ui.util.hideWithAnimation
import app.ui.util.inflateWithBinding
import app.ui.viewmodel.SongDetailViewModel
import eu.priberen.qmusics.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ui.util.BindingAdapters

class SongAdapter(
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved on first use, which is the first row bind or submitList call, so lifecycleOwner
     * must be able to supply view models by then.
     */
    private val viewModel: SongDetailViewModel by lazy {
        lifecycleOwner.getViewModel(SongDetailViewModel::class, null, null)
    }
    @JvmField
    val songs = mutableListOf<Song>()

    var hasHeader = false
    var showCover = true
    var showHeaderControls = false
    var clickListener: ItemClickListener<Song>? = null

    @JvmField
    var selectedIndex: Int = -1

    /**
     * Built once per adapter so that submitList can remove the same instances it registered before
     * it observes again.
     */
    private val positionObserver = PlaylistPositionObserver<Any>(this)
    private val refreshObserver = PlaylistRefreshObserver<Any>(this)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // An empty list binds a blank Song, so a row bound before data arrives shows default
        // values.
        val song = if (songs.isEmpty()) Song()
        else getSong(position)

        if (!hasHeader || position != 0) {
            val songHolder = holder as SongViewHolder
            val songItem = song!!

            // Both row layouts get the same song, view model and click handling; which layout a
            // holder has depends on showCover at the time the holder was created.
            if (songHolder.binding is SongItemBinding) {
                val binding = songHolder.binding
                binding.setSong(songItem)
                binding.setViewModel(viewModel)
                binding.executePendingBindings()

                binding.container.setOnClickListener(songHolder)
                binding.menuButton.setOnClickListener(songHolder)
            } else if (songHolder.binding is SongItemNoCoverBinding) {
                val binding = songHolder.binding
                binding.setSong(songItem)
                binding.setViewModel(viewModel)
                binding.executePendingBindings()

                binding.container.setOnClickListener(songHolder)
                binding.menuButton.setOnClickListener(songHolder)
            }
        } else {
            val headerHolder = holder as SongHeaderViewHolder
            val headerBinding = headerHolder.binding
            // The count covers songs only, not the header row.
            val count = songs.size

            headerBinding.setCount(count)
            // Runs on each header bind while showHeaderControls is false.
            if (!showHeaderControls) headerBinding.shuffleButton.hideWithAnimation()
            headerBinding.executePendingBindings()
            headerBinding.playAllButton.setOnClickListener(headerHolder)
            headerBinding.shuffleButton.setOnClickListener(headerHolder)
            headerBinding.sortButton.setOnClickListener(headerHolder)
        }
    }

    fun submitList(list: List<Song>) {
        BindingAdapters.replaceAll(songs, list.toMutableList())
        notifyDataSetChanged()

        // Each call registers the adapter's one pair of observers again, tied to the lifecycle of
        // lifecycleOwner, so the position is found in the new list and earlier calls leave none.
        viewModel.songInfoLive.removeObserver(positionObserver)
        viewModel.songInfoLive.observe(lifecycleOwner, positionObserver)
        viewModel.playbackModesLive.removeObserver(refreshObserver)
        viewModel.playbackModesLive.observe(lifecycleOwner, refreshObserver)
    }

    override fun getItemCount(): Int {
        return if (hasHeader) songs.size + 1 else songs.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (!hasHeader || position != 0) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // showCover is read when a holder is created, not at bind time, so holders that already
        // exist keep their layout.
        val layoutId = if (showCover) R.layout.song_item
        else R.layout.song_item_no_cover
        val binding = parent.inflateWithBinding<ViewDataBinding>(layoutId)

        return if (viewType != 0) {
            SongViewHolder(binding)
        } else {
            val headerBinding = parent.inflateWithBinding<SongItemHeaderBinding>(R.layout.song_item_header)
            SongHeaderViewHolder(headerBinding)
        }
    }

    fun getSong(position: Int): Song? {
        // Same shift as in the album list: with a header, position 0 gives null and position 1
        // maps to songs[0].
        val index = if (hasHeader) {
            if (position == 0) return null
            else position - 1
        } else position

        return songs[index]
    }

    inner class SongViewHolder(
        internal val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Dispatches by view id; any other id does nothing, and nothing happens without a
         * listener.
         * Nothing happens either while the row has no position (being removed or laid out).
         */
        override fun onClick(v: View) {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            clickListener?.let { listener ->
                when (v.id) {
                    // A row tap reports only the song, while the menu ids also pass the whole
                    // songs list to the listener.
                    R.id.container -> listener.onItemClick(v, adapterPosition, getSong(adapterPosition)!!)
                    R.id.item_menu, R.id.menu_song_detail -> listener.onMenuClick(v, adapterPosition, getSong(adapterPosition)!!, songs)
                }
            } ?: return
        }
    }

    inner class SongHeaderViewHolder(
        internal val binding: SongItemHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View) {
            clickListener?.let { listener ->
                when (v.id) {
                    // Each header button has its own id; a click with any other id does nothing.
                    R.id.play_all_song -> listener.onPlayAllClick(v)
                    R.id.shuffle_song -> listener.onShuffleClick(v)
                    R.id.sort_song -> listener.onSortClick(v)
                }
            } ?: return
        }
    }
}
