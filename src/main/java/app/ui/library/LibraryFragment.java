/*
 * Hosts the library screen: a tabbed pager of six collection pages, plus the mini player's add and
 * more buttons. The view binding lives in an AutoClearBinding delegate keyed by the single
 * property reference built in the static block, so getBinding works only after onCreateView has
 * stored a binding. The pager is built only when MainActivity reports isReady, but the ready flag
 * is pushed into the binding either way. LibraryPageChangeListener saves the chosen page under
 * last_option_selected, and the next onViewCreated reads it back.
 */
package app.ui.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import eu.priberen.qmusics.R;
import eu.priberen.qmusics.ui.activities.MainActivity;
import eu.priberen.qmusics.utils.AutoClearBinding;

import java.util.HashMap;

import app.databinding.FragmentLibraryBinding;
import app.databinding.PlayerControlsBinding;
import app.model.Song;
import app.settings.SettingsStore;
import app.ui.adapter.SongPagerAdapter;
import app.ui.fragments.detail.BaseDetailFragment;
import app.ui.fragments.detail.AddCurrentSongClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.util.BindingAdapters;

public final class LibraryFragment extends BaseDetailFragment {
    /**
     * Holds one reference, to the binding property. It is the key passed to every get and set on
     * bindingDelegate.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Maps view ids to found views. It is created lazily and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;
    public final AutoClearBinding bindingDelegate = new AutoClearBinding(this);

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl bindingProperty = new MutablePropertyReference1Impl(LibraryFragment.class, "binding",
                "getBinding()Lapp/databinding/FragmentLibraryBinding;", 0);
        Reflection.mutableProperty1(bindingProperty);
        properties[0] = bindingProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Static accessor that lets LibraryPageChangeListener reach the settings store through this
     * fragment.
     */
    public static final SettingsStore getPreferences(LibraryFragment fragment) {
        return fragment.getPreferences();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null entry, including a cached null, leads to a fresh findViewById on the current
        // view.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View fragmentView = getView();
            // Without a view hierarchy there is nothing to search, so null is returned and nothing
            // is cached.
            if (fragmentView == null) {
                return null;
            }
            view = fragmentView.findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps views of the destroyed hierarchy from being returned after a
        // new view is created.
        _$_clearFindViewByIdCache();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        this.bindingDelegate.setValue(this, $$delegatedProperties[0], (FragmentLibraryBinding) BindingAdapters.inflate(layoutInflater, R.layout.fragment_library, viewGroup, false));
        return getBinding().getRoot();
    }

    public final FragmentLibraryBinding getBinding() {
        return (FragmentLibraryBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        boolean ready = ((MainActivity) requireActivity()).isReady;
        // When the activity is not ready, the pager, its pages and the tabs are left unset, and
        // only the ready flag below reaches the layout.
        if (ready) {
            FragmentLibraryBinding binding = getBinding();
            ViewPager viewPager = getBinding().pagerSortMode;
            Intrinsics.checkNotNullExpressionValue(viewPager, "binding.pagerSortMode");
            // The pages are the library's own: hidden under another screen they pause, and they
            // resume with it.
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            SongPagerAdapter songPagerAdapter = new SongPagerAdapter(childFragmentManager);
            // Pages are added in this order, giving indexes 0 favorites, 1 playlists, 2 songs, 3
            // albums, 4 artists and 5 folders. LibraryPageChangeListener plays on index 1, the
            // playlists page, and pauses on every other index.
            FavoritesFragment favoritesFragment = new FavoritesFragment();
            String favoritesTitle = getString(R.string.favorites);
            Intrinsics.checkNotNullExpressionValue(favoritesTitle, "getString(R.string.favorites)");
            songPagerAdapter.addFragment(favoritesFragment, favoritesTitle);
            PlaylistFragment playlistFragment = new PlaylistFragment();
            String playlistsTitle = getString(R.string.playlists);
            Intrinsics.checkNotNullExpressionValue(playlistsTitle, "getString(R.string.playlists)");
            songPagerAdapter.addFragment(playlistFragment, playlistsTitle);
            SongsFragment songsFragment = new SongsFragment();
            String songsTitle = getString(R.string.songs);
            Intrinsics.checkNotNullExpressionValue(songsTitle, "getString(R.string.songs)");
            songPagerAdapter.addFragment(songsFragment, songsTitle);
            AlbumFragment albumFragment = new AlbumFragment();
            String albumsTitle = getString(R.string.albums);
            Intrinsics.checkNotNullExpressionValue(albumsTitle, "getString(R.string.albums)");
            songPagerAdapter.addFragment(albumFragment, albumsTitle);
            ArtistFragment artistFragment = new ArtistFragment();
            String artistsTitle = getString(R.string.artists);
            Intrinsics.checkNotNullExpressionValue(artistsTitle, "getString(R.string.artists)");
            songPagerAdapter.addFragment(artistFragment, artistsTitle);
            FolderFragment folderFragment = new FolderFragment();
            String foldersTitle = getString(R.string.folders);
            Intrinsics.checkNotNullExpressionValue(foldersTitle, "getString(R.string.folders)");
            songPagerAdapter.addFragment(folderFragment, foldersTitle);
            viewPager.setAdapter(songPagerAdapter);
            LibraryPageChangeListener libraryPageChangeListener = new LibraryPageChangeListener(this, songPagerAdapter);
            // The listener is attached before the saved page is restored. Restoring any page other
            // than 0 therefore goes through onPageSelected, which rewrites the same value and
            // plays or pauses.
            viewPager.addOnPageChangeListener(libraryPageChangeListener);
            // Falls back to index 2, the songs page, when no page was saved. The false argument
            // skips the scroll animation.
            viewPager.setCurrentItem(getPreferences().preferences.getInt("last_option_selected", 2), false);
            // Tabs are linked only after the adapter is set, so they are built from the six pages
            // added above.
            binding.tabSortModes.setupWithViewPager(binding.pagerSortMode);
        }
        FragmentLibraryBinding libraryBinding = getBinding();
        getPlayerViewModel();
        // Set even when the activity is not ready, so the layout always receives the flag.
        libraryBinding.setIsReady(ready);
        libraryBinding.executePendingBindings();
        libraryBinding.setLifecycleOwner(this);
        // The mini player's extra actions work on the playing song through this fragment: add
        // offers it to the playlists, more opens its options.
        PlayerControlsBinding activityBinding = getPlayerViewModel().getActivityBinding();
        activityBinding.addSongButton.setOnClickListener(new AddCurrentSongClickListener(this));
        // Does nothing when no song is current. Otherwise the current song goes to
        // handleSongAction, the same path onItemClick uses.
        activityBinding.moreButton.setOnClickListener(button -> {
            Song song = getCurrentSong();
            if (song != null) {
                handleSongAction(song);
            }
        });
    }

    /** The playing song's options dialog reports the chosen option here. */
    @Override
    public void onItemClick(View view, int position, Song song) {
        handleSongAction(song);
    }
}
