/*
 * Screen listing saved playlists. It builds a PlaylistAdapter with itself as the listener,
 * observes the playlist LiveData, and binds the header to the playlist view model. A tap opens the
 * detail list, and a menu click deletes the playlist at once. Snackbar feedback after a delete
 * offers a retry on failure. Found views are cached by id until the view is destroyed, and the
 * shared activity button is wired to open the create-playlist dialog.
 */
package app.ui.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.List;

import app.databinding.ListHeaderBinding;
import app.ui.util.ViewUtilsKt;
import app.model.Playlist;
import app.ui.adapter.PlaylistAdapter;
import app.ui.fragments.detail.SongMenuFragment;
import app.ui.viewmodel.PlayerViewModel;
import app.ui.viewmodel.PlaylistViewModel;

import eu.priberen.qmusics.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import ui.util.BindingAdapters;

public final class PlaylistFragment extends SongMenuFragment<Playlist> {

    /**
     * This is assigned in onViewCreated, and the observer, predicates and list code throw if they
     * read it earlier.
     */
    public PlaylistAdapter playlistAdapter;
    /**
     * This is set in onCreateView, and onViewCreated binds the view model and lifecycle owner onto
     * it.
     */
    public ListHeaderBinding binding;
    /**
     * Maps view id to View for findCachedViewById; it is created lazily and emptied by
     * cancelCoroutines.
     */
    public HashMap cachedViews;
    /**
     * PlaylistViewModelProvider runs once, on the first getValue, and later calls reuse the same
     * view model.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(new PlaylistViewModelProvider(this, null, null));

    /**
     * This static accessor lets ScrollLoadListener reach the player view model through the
     * fragment.
     */
    public static final PlayerViewModel getPlayerViewModel(PlaylistFragment playlistFragment) {
        return playlistFragment.getPlayerViewModel();
    }

    @Override
    public PlaylistViewModel getPlaylistViewModel() {
        return (PlaylistViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void cancelCoroutines() {
        // The cache is only cleared, not nulled, so a later lookup refills the same map.
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so views cached from the old root are not handed out again.
        cancelCoroutines();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab shows what is stored each time it comes into view.
        getPlaylistViewModel().playLists();
    }

    @Override
    public View findCachedViewById(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(viewId));
        if (view == null) {
            // With no root view, nothing is cached and null is returned; a stored null is
            // looked up again on the next call.
            View fragmentView = getView();
            if (fragmentView == null) {
                return null;
            }
            view = fragmentView.findViewById(viewId);
            // The first lookup of an id pays for findViewById, and later ones read the map until
            // onDestroyView clears it.
            this.cachedViews.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated through the binding helper with attachToParent false, because the
        // fragment manager attaches the returned root.
        ListHeaderBinding inflated = (ListHeaderBinding) BindingAdapters.inflate(inflater, R.layout.fragment_playlist, viewGroup, false);
        // binding is stored before its root is returned because onViewCreated reads this.binding later.
        this.binding = inflated;
        if (inflated != null) {
            View rootView = inflated.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            return rootView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener is set before the adapter is stored and attached, so item and menu clicks
        // reach this fragment from the first bind.
        PlaylistAdapter adapter = new PlaylistAdapter();
        adapter.listener = this;
        this.playlistAdapter = adapter;
        // The layout must contain a RecyclerView with id list, since a null lookup would make the
        // next line throw.
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        PlaylistAdapter playlistAdapter = this.playlistAdapter;
        if (playlistAdapter != null) {
            list.setAdapter(playlistAdapter);
            // Scroll direction is relayed to the player view model, which sees down and up moves
            // separately.
            list.addOnScrollListener(new ScrollLoadListener(this));
            // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
            // recreated view adds exactly one new observer.
            getPlaylistViewModel().playLists().observe(getViewLifecycleOwner(), new PlaylistListObserver<>(this));
            // The action button belongs to the shared activity binding, so each onViewCreated call replaces
            // its click listener.
            getPlayerViewModel().getActivityBinding().createPlaylistButton.setOnClickListener(new PlaylistAddClickListener(this));
            // The header binding gets the same view model instance the list observer uses, and
            // executePendingBindings applies it immediately.
            ListHeaderBinding headerBinding = this.binding;
            if (headerBinding != null) {
                headerBinding.setListViewModel(getPlaylistViewModel());
                headerBinding.setLifecycleOwner(this);
                headerBinding.executePendingBindings();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playlistAdapter");
        throw null;
    }

    public void openPlaylistDetail(View view, Playlist playlist) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(playlist, "item");
        FragmentActivity activity = requireActivity();
        SongListFragment songListFragment = new SongListFragment();
        Pair[] pairs = new Pair[1];
        Long id = playlist.id;
        // The detail screen receives the playlist id under the key play_list_detail, which is also
        // passed as the navigation tag.
        pairs[0] = new Pair<>("play_list_detail", id);
        BindingAdapters.navigateTo(activity, R.id.nav_host_fragment, songListFragment, "play_list_detail", true, BundleKt.bundleOf(pairs));
    }

    @Override
    public void onMenuClick(View view, int position, Playlist playlist, List<Playlist> list) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(playlist, "item");
        Intrinsics.checkNotNullParameter(list, "itemList");
        PlaylistViewModel playlistViewModel = getPlaylistViewModel();
        long id = playlist.id;
        ConstraintLayout constraintLayout;
        String message;
        String actionText;
        View.OnClickListener onClickListener;
        String type;
        // A result of -1 from deletePlaylist, which deletes the row, counts as failure; any other value counts as success.
        if (playlistViewModel.repository.deletePlaylist(id) != -1) {
            constraintLayout = getPlayerViewModel().getActivityBinding().rootLayout;
            message = getString(R.string.playlist_deleted_success, playlist.name);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.playl\u2026leted_success, item.name)");
            actionText = null;
            onClickListener = null;
            type = "com.androidstore.sound.SUCCESS";
            playlistViewModel.playLists();
        } else {
            constraintLayout = getPlayerViewModel().getActivityBinding().rootLayout;
            message = getString(R.string.playlist_deleted_error, playlist.name);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.playl\u2026deleted_error, item.name)");
            // Only the error case gets an action label and listener; success passes null for both
            // so the snackbar has no button.
            actionText = getString(R.string.retry);
            // Retries the deletion with the same arguments.
            onClickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // The same view, position, item and list are reused, so a retry that fails
                    // again shows another error snackbar with its own retry.
                    PlaylistFragment.this.onMenuClick(view, position, playlist, list);
                }
            };
            type = "com.androidstore.sound.ERROR";
        }
        // Both outcomes use the activity's root layout, a short duration and the alert icon, and
        // differ only in type string, message and action.
        ViewUtilsKt.showSnackbar(constraintLayout, type, message, Snackbar.LENGTH_SHORT, R.drawable.ic_alert, actionText, onClickListener);
    }

    @Override
    public void onItemClick(View view, int position, Playlist item) {
        // The position is ignored; only the playlist decides which detail screen opens.
        openPlaylistDetail(view, item);
    }
}
