package app.ui.library

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.fragments.detail.SongMenuFragment
import app.ui.adapter.SearchAdapter
import app.databinding.SearchFragmentBinding
import app.model.Album
import app.model.Artist
import app.model.ListItem
import app.model.SearchData
import app.model.Song
import app.ui.viewmodel.HomeViewModel
import app.ui.viewmodel.PlaylistViewModel
import app.ui.viewmodel.searchAlbums
import app.ui.viewmodel.searchArtists
import app.ui.viewmodel.searchSongs
import app.util.AppUtils
import eu.priberen.qmusics.R
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ui.util.BindingAdapters

/**
 * Search screen. The fragment is its own TextWatcher, so every edit of the query field starts a
 * new search.
 */
class SearchFragment : SongMenuFragment<ListItem>(), TextWatcher {

    private val searchViewModel: HomeViewModel by inject()
    private val sharedViewModel: PlaylistViewModel by inject()

    private lateinit var binding: SearchFragmentBinding
    lateinit var searchAdapter: SearchAdapter

    /* view creation */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    /**
     * The grid uses two columns when getOrientation reports 1 and five otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // columns
        val columns = if(AppUtils.getOrientation(requireActivity()) == Configuration.ORIENTATION_PORTRAIT) 2 else 5

        // adapter
        searchAdapter = SearchAdapter(requireActivity(), this, searchViewModel, this, columns)


        // The keyboard opens with the screen so typing can start at once.
        binding.searchSrcText.run {
            // set text change listener
            addTextChangedListener(this@SearchFragment)
            // activate keyboard
            AppUtils.showKeyboard(context, this, true)
        }

        // search button
        binding.searchSubmit.setOnClickListener(SearchBackClickListener(binding, this))

        // recycler
        binding.searchResults.run {
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // clear button
        binding.searchClear.setOnClickListener(SearchClearClickListener(binding))

        // live data observers
        searchViewModel.state.observe(viewLifecycleOwner, SearchResultObserver<Any>(this))

        // binding finish
        binding.run {
            viewModel = searchViewModel
            fragment = this@SearchFragment
            showClear = false
            // Applies the bindings now rather than on the next frame, so the clear button starts
            // hidden.
            executePendingBindings()
        }
    }
    /* view creation */

    /* click events */
    override fun onItemClick(v: View, pos: Int, item: ListItem) {
        // Taps on the option container are handled only for songs; any other item type would fail
        // the cast.
        if(v.id == R.id.option_container) {
            // key binding for song selection
            handleSongAction(item as Song)
        } else {
            when (item) {
                // -> play song
                is Song -> {
                    // The bundle carries only this song's id.
                    getPlayerViewModel().playSong(item.toMediaItem(), AppUtils.createBundle(longArrayOf(item.id), "Playlist"))
                } // -> open album
                is Album -> {
                    BindingAdapters.navigateTo(requireActivity(),
                        R.id.nav_host_fragment,
                        AlbumDetailFragment(),
                        "album_detail_fragment",
                        true,
                        bundleOf("album_key" to item.id)
                    )
                } // -> open artist
                is Artist -> {
                    BindingAdapters.navigateTo(requireActivity(),
                        R.id.nav_host_fragment,
                        ArtistDetailFragment(),
                        "artist_detail",
                        true,
                        bundleOf("artist_key" to item.id)
                    )
                }
            }
            // close keyboard
            AppUtils.showKeyboard(requireActivity(), binding.searchSrcText, false)
        }
    }
    /* click events */

    /* song pickers */
    override fun onMenuClick(itemView: View, pos: Int, item: ListItem, listItems: List<ListItem>) {
        super.onMenuClick(itemView, pos, item, listItems)

        // live data observer
        if (item is Song) {
            // The playlists observer of the last song whose menu opened replaces the one before and
            // lasts until the view lifecycle ends.
            sharedViewModel.playlists.removeObservers(viewLifecycleOwner)
            sharedViewModel.playlists.observe(viewLifecycleOwner, SearchSongsObserver<Any>(this, item))
        }
    }
    /* song pickers */





    /* watchers */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * The three searches run in separate coroutines, so each result type can arrive in any order.
     * An empty query skips them and resets the state directly.
     * Either way the searches for the earlier text are cancelled first, so none lands after it.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val searchString = s.toString()
        searchViewModel.coroutineContext.cancelChildren()
        if (searchString.isNotEmpty()) {
            // songs, albums and artists are searched separately
            searchViewModel.launch { searchViewModel.searchSongs(searchString) }
            searchViewModel.launch { searchViewModel.searchAlbums(searchString) }
            searchViewModel.launch { searchViewModel.searchArtists(searchString) }
        } else {
            // empty query -> empty result
            searchViewModel.state.value = SearchData()
        }

        // clear button
        binding.setShowClear(s?.isNotEmpty())
    }

    override fun afterTextChanged(s: Editable?) {}
    /* watchers */

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
