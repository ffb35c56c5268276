/*
 * Turns a layout resource id into the binding object for a freshly inflated view. The constructor
 * registers one stateless anonymous mapper with MergedDataBinderMapper. The single-view lookup
 * compares the id against each listed layout and builds the matching binding from the component
 * and the root view. The multi-root lookup handles only the snackbar layout. An id that matches
 * nothing gives null, which the merged mapper treats as no match. Tag and BR-name lookups are not
 * supported and always answer 0 and null.
 */
package androidx.databinding;

import android.view.View;

import eu.priberen.qmusics.R;

import app.alertdialog.databinding.AlertBinding;
import app.databinding.AlbumItemBindingImpl;
import app.databinding.AlbumItemHeaderBinding;
import app.databinding.ArtistDetailItemBinding;
import app.databinding.ArtistHeaderBinding;
import app.databinding.ArtistItemBinding;
import app.databinding.EditLyricsBinding;
import app.databinding.ExtraOptionsBinding;
import app.databinding.FragmentLibraryBinding;
import app.databinding.HomeBinding;
import app.databinding.ItemHeaderBindingImpl;
import app.databinding.ListAdBinding;
import app.databinding.ListSectionBinding;
import app.databinding.LyricsControlsBinding;
import app.databinding.MainToolbarBinding;
import app.databinding.MediaGroupBinding;
import app.databinding.FragmentPlayerBindingImpl;
import app.databinding.QueueSongItemBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.SearchToolbarBinding;
import app.databinding.SectionBindingImpl;
import app.databinding.SelectSongItemBinding;
import app.databinding.SongDetailBinding;
import app.databinding.SongDetailDialogBinding;
import app.databinding.SongDetailHeaderBinding;
import app.databinding.SongItemBinding;
import app.databinding.SongItemHeaderBinding;
import app.databinding.SongItemNoCoverBinding;
import app.databinding.UnderlinedMessageBinding;
import eu.priberen.qmusics.databinding.FragmentSongsBinding;

/**
 * DataBindingUtil's static initializer instantiates this class; the data binding compiler normally
 * writes it. Each layout id maps to its hand-kept binding class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can build it, and the mapper is added
     * before any lookup can reach it.
     */
    DataBinderMapperImpl() {
        // Holds no state: every lookup constructs a new binding, so two inflations of the same
        // layout never share one, and each constructor maps that view's children on its own.
        addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                // Layout ids are distinct, so only one branch can match and the order of the
                // checks doesn't change the result. For example, a view inflated from song_item
                // gets a new SongItemBinding whose constructor reads that view's tree.
                if (layoutId == R.layout.parent_dialog_layout) {
                    return new AlertBinding(component, view);
                } else if (layoutId == R.layout.album_item) {
                    return new AlbumItemBindingImpl(component, view);
                } else if (layoutId == R.layout.album_item_header) {
                    return new AlbumItemHeaderBinding(component, view);
                } else if (layoutId == R.layout.artist_detail_item) {
                    return new ArtistDetailItemBinding(component, view);
                } else if (layoutId == R.layout.artist_item) {
                    return new ArtistItemBinding(component, view);
                } else if (layoutId == R.layout.artist_item_header) {
                    return new ArtistHeaderBinding(component, view);
                } else if (layoutId == R.layout.select_song_item) {
                    return new SelectSongItemBinding(component, view);
                } else if (layoutId == R.layout.song_detail_dialog) {
                    return new SongDetailDialogBinding(component, view);
                } else if (layoutId == R.layout.song_detail_header) {
                    return new SongDetailHeaderBinding(component, view);
                } else if (layoutId == R.layout.song_item_header) {
                    return new SongItemHeaderBinding(component, view);
                } else if (layoutId == R.layout.activity_main) {
                    return new HomeBinding(component, view);
                } else if (layoutId == R.layout.fragment_album_detail) {
                    return new MainToolbarBinding(component, view);
                } else if (layoutId == R.layout.fragment_artist_detail) {
                    return new SearchToolbarBinding(component, view);
                } else if (layoutId == R.layout.fragment_lyric) {
                    return new LyricsControlsBinding(component, view);
                } else if (layoutId == R.layout.fragment_player) {
                    return new FragmentPlayerBindingImpl(component, view);
                } else if (layoutId == R.layout.activity_settings) {
                    return new ExtraOptionsBinding(component, view);
                } else if (layoutId == R.layout.fragment_edit_lyrics) {
                    return new EditLyricsBinding(component, view);
                } else if (layoutId == R.layout.fragment_library) {
                    return new FragmentLibraryBinding(component, view);
                } else if (layoutId == R.layout.fragment_search) {
                    return new SearchFragmentBinding(component, view);
                } else if (layoutId == R.layout.queue_song_item) {
                    return new QueueSongItemBinding(component, view);
                } else if (layoutId == R.layout.song_detail_item) {
                    return new SongDetailBinding(component, view);
                } else if (layoutId == R.layout.song_item) {
                    return new SongItemBinding(component, view);
                } else if (layoutId == R.layout.song_item_no_cover) {
                    return new SongItemNoCoverBinding(component, view);
                } else if (layoutId == R.layout.favorite_item) {
                    return new MediaGroupBinding(component, view);
                } else if (layoutId == R.layout.folder_item) {
                    return new SectionBindingImpl(component, view);
                } else if (layoutId == R.layout.fragment_artists) {
                    return new ListAdBinding(component, view);
                } else if (layoutId == R.layout.fragment_playlist) {
                    return new ListSectionBinding(component, view);
                } else if (layoutId == R.layout.fragment_songs) {
                    return new FragmentSongsBinding(component, view);
                } else if (layoutId == R.layout.playlist_item) {
                    return new ItemHeaderBindingImpl(component, view);
                }
                // Reached for every layout not listed above, so the caller gets null rather than a
                // binding and has to look the views up itself.
                return null;
            }

            // Used when a layout's root is a merge and inflates into several top-level views; the
            // binding receives the whole array instead of one root.
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                if (layoutId == R.layout.view_snackbar_simple) {
                    return new UnderlinedMessageBinding(component, views);
                }
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                // Always 0, so a layout tag string is never resolved here; a binding can only be
                // obtained by passing a known layout id.
                return 0;
            }

            @Override
            public String convertBrIdToString(int id) {
                // Always null, as this mapper knows no BR names; the bindings it builds take their
                // values through typed setters instead (AlertBinding.setVariable returns false).
                return null;
            }
        });
    }
}
