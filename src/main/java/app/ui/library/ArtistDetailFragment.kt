/*
 * Shows one artist's albums in a list and lets the user add the artist to or remove it from
 * favorites. onCreateView inflates the binding, then onViewCreated reads the artist id from the
 * arguments, loads the artist, sets up the album list, starts album loading on the artist view
 * model and observes the filtered album LiveData on the view lifecycle. Clicks arrive in
 * onItemClick, which either runs a song action or opens the album detail screen. The companion's
 * toggleFavorite uses the fragment's artist and binding, so it works only after onViewCreated has
 * run.
 */
package app.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToolbarBinding
import app.listener.ItemClickListener
import app.model.Album
import app.model.Artist
import app.model.Favorite
import app.model.ListItem
import app.model.Song
import app.ui.adapter.AlbumAdapter
import app.ui.fragments.detail.SongMenuFragment
import app.ui.viewmodel.ArtistAlbumsCoroutine
import app.ui.viewmodel.ArtistsViewModel
import app.ui.viewmodel.FavoriteViewModel
import app.ui.viewmodel.PlaylistViewModel
import eu.priberen.qmusics.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ui.util.BindingAdapters

class ArtistDetailFragment : SongMenuFragment<ListItem>() {

    /**
     * The three view models come from Koin and are resolved lazily on first access.
     */
    private val artistViewModel: ArtistsViewModel by inject()
    private val favoriteViewModel: FavoriteViewModel by inject()
    private val playlistsViewModel: PlaylistViewModel by inject()

    /**
     * Set in onViewCreated; reading it before then, as toggleFavorite does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var artist: Artist
    private lateinit var binding: ToolbarBinding

    lateinit var albumAdapter: AlbumAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist_detail,
            container, false)
        return binding.root
    }

    override fun onMenuClick(view: View, position: Int, item: ListItem,
                             itemList: List<ListItem>) {
        super.onMenuClick(view, position, item, itemList)

        // The item is cast to Song before it reaches showPlaylistPicker, so menu clicks must come
        // from song rows.
        playlistsViewModel.playlists.observe(viewLifecycleOwner, Observer { showPlaylistPicker(it, item as Song) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // requireArguments throws if the fragment has no arguments, and a missing "artist_key"
        // gives getLong's default of 0.
        val artistId = requireArguments().getLong("artist_key")
        // The artist must be set here, before the binding and toggleFavorite read it below.
        artist = artistViewModel.repository.getArtist(artistId)

        albumAdapter = AlbumAdapter(context)
        // Album clicks from the adapter come back to this fragment's onItemClick.
        albumAdapter.clickListener = this as ItemClickListener<Album>
        albumAdapter.isArtistDetail = true

        // The !! throws if the inflated layout has no view with id list.
        val list = view.findViewById<RecyclerView>(R.id.list)!!
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = albumAdapter
        list.clipToOutline = true

        binding.favoriteButton.setOnClickListener(ArtistFavoriteClickListener(this))

        // Inside run, this is artistViewModel, so the coroutine is launched with the view model as
        // its scope and receives the artist's id.
        artistViewModel.run {
            val artistAlbums = ArtistAlbumsCoroutine(this, artist.id)
            this.launch(block = artistAlbums)
        }
        // Only album lists that differ from the shown one pass. The observer stops when the view
        // is destroyed.
        val changed = AlbumPredicateLive(this)
        val livePredicate = BindingAdapters.filterNotNull(artistViewModel.albums, changed)
        livePredicate.observe(viewLifecycleOwner, ArtistAlbumListObserver<Any>(this))

        // Bind things
        binding.lifecycleOwner = viewLifecycleOwner
        binding.artist = artist
        // The layout's libraryViewModel variable is given the player view model from the base
        // class.
        binding.libraryViewModel = playerViewModel
        // This applies the bindings set so far at once.
        binding.executePendingBindings()
    }

    override fun onItemClick(view: View, pos: Int, item: ListItem) {
        // This check comes before the type check, so a click on option_container is always handled
        // as a song action, and the item must then be a Song.
        if (view.id == R.id.option_container) {
            handleSongAction(item as Song)
        } else when (item) {
            is Song -> {
                // context is null once the fragment is detached, and the toast is skipped in that
                // case.
                context?.let { showToast(it, "Song: " + item.title) }
            }
            is Album -> {
                // The target fragment reads the album id under "album_key".
                val bundle = bundleOf("album_key" to item.id)
                BindingAdapters.navigateTo(requireActivity(), R.id.nav_host_fragment, AlbumDetailFragment(), "album_detail_fragment", true,
                        bundle)
            }
        }
    }

    companion object {
        /**
         * Exposed as a static method so Java callers can reach it without the companion instance.
         */
        @JvmStatic
        fun toggleFavorite(artistDetailFragment: ArtistDetailFragment) {
            val favoriteViewModel: FavoriteViewModel = artistDetailFragment.favoriteViewModel
            var itemId: Int
            // The state read before any change decides the direction: a favorite is removed,
            // anything else is added.
            val isFavorite = favoriteViewModel.isFavorite(artistDetailFragment.artist.id)
            val view = artistDetailFragment.view
            // The header asks for the artist's state again on its next frame, after the change.
            artistDetailFragment.binding.invalidateAll()
            if (isFavorite) {
                val artistId: Long = artistDetailFragment.artist.id
                val ids = longArrayOf(artistId)
                // removeFavorites takes a vararg, so the one-element array is spread into it.
                val removed = favoriteViewModel.removeFavorites(*ids)
                itemId = R.string.artist_no_fav_ok
                artistDetailFragment.showResultMessage(view, removed, itemId)
                // The early return keeps the add branch below from also running.
                return;
            }
            val name = artistDetailFragment.artist.name
            // The arguments are positional: the name fills two fields and the literals 0 and
            // "Artist" fill two more, so their order must match Favorite's constructor.
            val favorite = Favorite(artistDetailFragment.artist.id, name, name,
                artistDetailFragment.artist.cover,
                0, artistDetailFragment.artist.extra, "Artist")
            val added = favoriteViewModel.addFavorite(favorite)
            itemId = R.string.artist_fav_ok
            artistDetailFragment.showResultMessage(view, added, itemId)
        }
    }
}
