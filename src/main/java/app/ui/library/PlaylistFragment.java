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

/**
 * Lists playlists, opens one in SongListFragment on click, and deletes one with a snackbar that
 * reports success or offers a retry.
 */
public final class PlaylistFragment extends SongMenuFragment<Playlist> {

    public PlaylistAdapter playlistAdapter;
    public ListHeaderBinding binding;
    public HashMap viewCache3;
    public final Lazy viewModel$delegate = LazyKt.lazy(new PlaylistViewModelProvider(this, null, null));

    /**
     * Returns the player view model; ScrollLoadListener reaches it through this static accessor.
     */
    public static final PlayerViewModel getAdapterOf(PlaylistFragment playlistFragment) {
        return playlistFragment.getPlayerViewModel();
    }

    @Override
    public PlaylistViewModel getPlaylistViewModel() {
        return (PlaylistViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void cancelCoroutines() {
        // Only the view cache is cleared, so findCachedViewById looks views up again from the
        // current root afterwards.
        HashMap hashMap = this.viewCache3;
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
    public View findCachedViewById(int i1) {
        // The cache map is created on first lookup; elsewhere it is only cleared, never set back
        // to null.
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }
        View view = (View) this.viewCache3.get(Integer.valueOf(i1));
        if (view == null) {
            // With no root view, nothing is cached and null is returned; a stored null is
            // looked up again on the next call.
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i1);
            this.viewCache3.put(Integer.valueOf(i1), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ListHeaderBinding r1 = (ListHeaderBinding) BindingAdapters.inflate(inflater, R.layout.fragment_playlist, viewGroup, false);
        // binding is stored before its root is returned because onViewCreated reads this.binding later.
        this.binding = r1;
        if (r1 != null) {
            View f = r1.getRoot();
            Intrinsics.checkNotNullExpressionValue(f, "binding.root");
            return f;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The adapter field is set before the observer is registered, since PlaylistListObserver
        // reads owner.playlistAdapter on each emission.
        PlaylistAdapter e2 = new PlaylistAdapter();
        e2.listener = this;
        this.playlistAdapter = e2;
        RecyclerView view2 = (RecyclerView) findCachedViewById(R.id.list);
        view2.setLayoutManager(new LinearLayoutManager(view2.getContext()));
        PlaylistAdapter e3 = this.playlistAdapter;
        if (e3 != null) {
            view2.setAdapter(e3);
            view2.addOnScrollListener(new ScrollLoadListener(this));
            getPlaylistViewModel().playLists().observe(getViewLifecycleOwner(), new PlaylistListObserver<>(this));
            // The action button belongs to the shared activity binding, so each onViewCreated call replaces
            // its click listener.
            getPlayerViewModel().getActivityBinding().createPlaylistButton.setOnClickListener(new PlaylistAddClickListener(this));
            ListHeaderBinding r1 = this.binding;
            if (r1 != null) {
                r1.setListViewModel(getPlaylistViewModel());
                r1.setLifecycleOwner(this);
                r1.executePendingBindings();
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
        FragmentActivity y0 = requireActivity();
        SongListFragment songListFragment = new SongListFragment();
        Pair[] pairs = new Pair[1];
        Long id = playlist.id;
        // The playlist id is passed under "play_list_detail", the same string used as the fragment
        // tag.
        pairs[0] = new Pair<>("play_list_detail", id);
        BindingAdapters.navigateTo(y0, R.id.nav_host_fragment, songListFragment, "play_list_detail", true, BundleKt.bundleOf(pairs));
    }

    @Override
    public void onMenuClick(View view, int i1, Playlist playlist, List<Playlist> list) {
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
            actionText = getString(R.string.retry);
            // Retries the deletion with the same arguments.
            onClickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // Each failed retry shows another error snackbar with its own retry action.
                    PlaylistFragment.this.onMenuClick(view, i1, playlist, list);
                }
            };
            type = "com.androidstore.sound.ERROR";
        }
        ViewUtilsKt.showSnackbar(constraintLayout, type, message, -1, R.drawable.ic_alert, actionText, onClickListener);
    }

    @Override
    public void onItemClick(View view, int i, Playlist item) {
        openPlaylistDetail(view, item);
    }
}
