/*
 * Shows the full song list in a RecyclerView and turns taps on it into playback, menu or sort
 * actions. onViewCreated wires things in order: the adapter and list, a filtered song observer,
 * the layout's data binding, and finally the sort bottom sheet that onSortClick later shows.
 * Play-all, shuffle and single-song taps each build the same extras bundle from the adapter's
 * current songs, so the queue is whatever list the adapter holds at the moment of the tap. The
 * menu path observes the playlist list and passes each emission to a playlist picker for the
 * chosen song.
 */
package app.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.alertdialog.action.SortOrder
import app.alertdialog.item.AlertItem
import app.model.Song
import app.ui.adapter.SongAdapter
import app.ui.fragments.detail.SongMenuFragment
import app.ui.viewmodel.PlaylistViewModel
import app.ui.viewmodel.SongViewModel
import app.util.AppUtils
import app.util.toQueue
import eu.priberen.qmusics.R
import eu.priberen.qmusics.databinding.FragmentSongsBinding
import eu.priberen.qmusics.utils.AutoClearBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.util.BindingAdapters

class SongsFragment : SongMenuFragment<Song>() {

    private var binding: FragmentSongsBinding by AutoClearBinding(this)
    /**
     * Assigned in onViewCreated; every click handler below reads it, so none of them may run
     * before the view exists.
     */
    lateinit var songAdapter: SongAdapter

    private val songsViewModel: SongViewModel by viewModel()
    private val playlistsViewModel: PlaylistViewModel by inject()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_songs, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        songAdapter = SongAdapter(this).apply {
            hasHeader = true
            showHeaderControls = true
            clickListener = this@SongsFragment
        }
        // With the safe call, if the layout has no view with id list, no layout manager or adapter
        // is set.
        view.findViewById<RecyclerView>(R.id.list)?.apply {

            layoutManager = LinearLayoutManager(context)
            adapter = songAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // A refresh is requested before observing; emissions pass through filterNotNull with
        // SongListChangedCheck before they reach SongListObserver, which is tied to the view
        // lifecycle.
        songsViewModel.updateSongs()
        BindingAdapters.filterNotNull(songsViewModel.songs, SongListChangedCheck(this)).observe(viewLifecycleOwner, SongListObserver<Any>(this))


        binding.apply {
            // The lifecycle owner lets LiveData-backed binding expressions follow the view, and
            // executePendingBindings applies them now rather than on the next frame.
            lifecycleOwner = viewLifecycleOwner
            viewModel = songsViewModel
            fragment = this@SongsFragment
            executePendingBindings()
        }


        // Sort options; the entry matching the stored sort order is shown as selected
        dialog = showBottomSheet(getString(R.string.sort_title), getString(R.string.sort_msg), listOf(
                AlertItem(requireContext().getString(R.string.sort_az), preferences.songSortOrder == "title", SortOrder.DEFAULT,
                        action = SortClickListener(0, this)),
                AlertItem(requireContext().getString(R.string.sort_za), preferences.songSortOrder == "title DESC", SortOrder.DEFAULT,
                        action = SortClickListener(1, this)),
                AlertItem(requireContext().getString(R.string.album), preferences.songSortOrder == "album", SortOrder.DEFAULT,
                        action = SortClickListener(2, this)),
                AlertItem(requireContext().getString(R.string.artist), preferences.songSortOrder == "artist", SortOrder.DEFAULT,
                        action = SortClickListener(3, this)),
                AlertItem(requireContext().getString(R.string.sort_duration), preferences.songSortOrder == "duration DESC", SortOrder.DEFAULT,
                        action = SortClickListener(4, this)),
                AlertItem(requireContext().getString(R.string.sort_year), preferences.songSortOrder == "year", SortOrder.DEFAULT,
                        action = SortClickListener(5, this)),
                AlertItem(requireContext().getString(R.string.sort_last_added), preferences.songSortOrder == "date_added DESC", SortOrder.DEFAULT,
                        action = SortClickListener(6, this))

        ))

    }

    override fun onPlayAllClick(view: View) {

        // Returning early on an empty list keeps first() below from throwing
        // NoSuchElementException.
        if (songAdapter.songs.isEmpty()) return


        // The bundle carries the whole list as the queue, titled with the all_songs string, and
        // playback starts at its first song.
        val extras = AppUtils.createBundle(songAdapter.songs.toQueue(), getString(R.string.all_songs))


        playerViewModel.playMediaItem(songAdapter.songs.first().toMediaItem(), extras)

    }

    override fun onShuffleClick(view: View) {


        val extras = AppUtils.createBundle(songAdapter.songs.toQueue(), getString(R.string.all_songs))


        // The shuffle itself is left to whatever handles this custom action; if
        // getTransportControls returns null, nothing is sent.
        playerViewModel.getTransportControls()?.sendCustomAction("action_play_all_shuffled", extras)

    }

    fun onSongClicked(view: View,  song: Song) {



        // A tap on the option container opens the per-song actions; a tap on any other view in the
        // row plays that song with the full list as its queue, so tapping the third song still
        // queues every song.
        when (view.id) {
            R.id.option_container -> {
                handleSongAction(song)
            }
            else -> {

                val extras = AppUtils.createBundle(songAdapter.songs.toQueue(), getString(R.string.all_songs))

                playerViewModel.playMediaItem(song.toMediaItem(), extras)
            }
        }

    }

    override fun onItemClick(view: View, position: Int, song: Song) {

        // position is not used; routing depends only on the clicked view's id.
        onSongClicked(view, song)
    }

    override fun onMenuClick(view: View, position: Int, song: Song, itemList: MutableList<Song>) {
        super.onMenuClick(view, position, song, itemList)
        // Each call replaces the last call's observer, which lasts for this view's lifetime, and
        // the picker for this song is shown on every emission of the playlist list.
        playlistsViewModel.playlists.removeObservers(viewLifecycleOwner)
        playlistsViewModel.playlists.observe(viewLifecycleOwner) {
            showPlaylistPicker(it, song)
        }
    }

    override fun onSortClick(view: View) {
        // dialog is the bottom sheet built at the end of onViewCreated, so this relies on that
        // step having run.
        dialog.show(activity as AppCompatActivity)
    }

}
