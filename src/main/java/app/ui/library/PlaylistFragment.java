package app.ui.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import app.bootstrap.ResourceIds;
import app.databinding.ListHeaderBinding;
import app.ui.util.ViewUtilsKt;
import app.model.ListItem;
import app.model.Playlist;
import app.ui.adapter.PlaylistAdapter;
import app.ui.fragments.detail.CoroutineFragment;
import app.ui.viewmodel.PlayerViewModel;
import app.ui.viewmodel.PlaylistViewModel;

import eu.priberen.qmusics.R;

import w.f.c.b.c0_2;

/**
 * Lists playlists, opens one in SongListFragment on click, and deletes one with a snackbar that
 * reports success or offers a retry.
 */
public final class PlaylistFragment extends CoroutineFragment {

    public PlaylistAdapter playlistAdapter;
    public ListHeaderBinding binding;
    public HashMap viewCache3;
    public final a0.c viewModel$delegate = c0_2.n0(new PlaylistViewModelProvider(this, null, null));

    /**
     * Returns the player view model; ScrollLoadListener reaches it through this static accessor.
     */
    public static final PlayerViewModel getAdapterOf(PlaylistFragment playlistFragment) {
        return playlistFragment.getPlayerViewModel();
    }

    private final PlaylistViewModel getPlaylistViewModel() {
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
    public void b0() {
        super.b0();
        // Runs after super.b0 so views cached from the old root are not handed out again.
        cancelCoroutines();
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
            // With no root view in T, nothing is cached and null is returned; a stored null is
            // looked up again on the next call.
            View view2 = this.T;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i1);
            this.viewCache3.put(Integer.valueOf(i1), view);
        }
        return view;
    }

    @Override
    public View Z(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        a0.o.c.j.e(inflater, "inflater");
        ListHeaderBinding r1 = (ListHeaderBinding) ui.util.BindingAdapters.inflate(inflater, R.layout.fragment_playlist, viewGroup, false);
        // binding is stored before its root is returned because q0 reads this.binding later.
        this.binding = r1;
        if (r1 != null) {
            View f = r1.f;
            a0.o.c.j.d(f, "binding.root");
            return f;
        }
        a0.o.c.j.k("binding");
        throw null;
    }

    @Override
    public void q0(View view, Bundle bundle) {
        a0.o.c.j.e(view, "view");
        // The adapter field is set before the observer is registered, since PlaylistListObserver
        // reads owner.playlistAdapter on each emission.
        PlaylistAdapter e2 = new PlaylistAdapter();
        e2.listener = this;
        this.playlistAdapter = e2;
        RecyclerView view2 = (RecyclerView) findCachedViewById(ResourceIds.list);
        view2.setLayoutManager(new LinearLayoutManager(view2.getContext()));
        PlaylistAdapter e3 = this.playlistAdapter;
        if (e3 != null) {
            view2.setAdapter(e3);
            view2.h(new ScrollLoadListener(this));
            getPlaylistViewModel().getPlaylists().e(J(), new PlaylistListObserver<>(this));
            // The action button belongs to the shared activity binding, so each q0 call replaces
            // its click listener.
            getPlayerViewModel().getActivityBinding().actionButton.setOnClickListener(new PlaylistAddClickListener(this));
            ListHeaderBinding r1 = this.binding;
            if (r1 != null) {
                r1.setListViewModel(getPlaylistViewModel());
                r1.n(this);
                r1.c();
                return;
            }
            a0.o.c.j.k("binding");
            throw null;
        }
        a0.o.c.j.k("playlistAdapter");
        throw null;
    }

    public void openPlaylistDetail(View view, Playlist playlist) {
        a0.o.c.j.e(view, "view");
        a0.o.c.j.e(playlist, "item");
        v.n.d.s y0 = y0();
        SongListFragment songListFragment = new SongListFragment();
        a0.e[] pairs = new a0.e[1];
        Long id = playlist.id;
        // The playlist id is passed under "play_list_detail", the same string used as the fragment
        // tag.
        pairs[0] = new a0.e<>("play_list_detail", id);
        ui.util.BindingAdapters.navigateTo(y0, R.id.nav_host_fragment, songListFragment, "play_list_detail", true, u.a.b.a.h.g.g(pairs));
    }

    public void onItemDeleted(View view, int i1, Playlist playlist, List<Playlist> list) {
        a0.o.c.j.e(view, "view");
        a0.o.c.j.e(playlist, "item");
        a0.o.c.j.e(list, "itemList");
        PlaylistViewModel playlistViewModel = getPlaylistViewModel();
        long id = playlist.id;
        ConstraintLayout constraintLayout;
        String message;
        String actionText;
        View.OnClickListener onClickListener;
        int mask;
        String type;
        // A result of -1 from deletePlaylist counts as failure; any other value counts as success.
        if (playlistViewModel.repository.deletePlaylist(id) != -1) {
            constraintLayout = getPlayerViewModel().getActivityBinding().rootLayout;
            message = I(R.string.playlist_deleted_success, playlist.name);
            a0.o.c.j.d(message, "getString(R.string.playl\u2026leted_success, item.name)");
            actionText = null;
            onClickListener = null;
            mask = 56;
            type = "com.androidstore.sound.SUCCESS";
        } else {
            constraintLayout = getPlayerViewModel().getActivityBinding().rootLayout;
            message = I(R.string.playlist_deleted_error, playlist.name);
            a0.o.c.j.d(message, "getString(R.string.playl\u2026deleted_error, item.name)");
            actionText = H(R.string.retry);
            // Retries the deletion with the same arguments.
            onClickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // Each failed retry shows another error snackbar with its own retry action.
                    PlaylistFragment.this.onItemDeleted(view, i1, playlist, list);
                }
            };
            mask = 8;
            type = "com.androidstore.sound.ERROR";
        }
        ViewUtilsKt.showSnackbar(constraintLayout, type, message, -1, R.drawable.ic_alert, actionText, onClickListener);
    }

    @Override
    public void onItemDeleted(View view, int i, ListItem h, List list) {
        // Casts to Playlist; an item of any other type throws ClassCastException here.
        onItemDeleted(view, i, (Playlist) h, list);
    }

    @Override
    public void onItemDeleted(View view, int i, Object item, List list) {
        onItemDeleted(view, i, (Playlist) item, list);
    }

    @Override
    public void onItemClick(View view, int i, Object item) {
        // Casts to Playlist; a different item type throws ClassCastException before navigation.
        openPlaylistDetail(view, (Playlist) item);
    }

    @Override
    public void onItemClick(View view, int i, ListItem listItem) {
        openPlaylistDetail(view, (Playlist) listItem);
    }
}
