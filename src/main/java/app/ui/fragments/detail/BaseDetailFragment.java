/*
 * Base for detail fragments that caches views looked up by id and toggles the mini player.
 * findCachedViewById fills a map from id to view on first lookup and reuses it until
 * cancelCoroutines clears the map when the view is destroyed. updateNavigationState runs on
 * activity creation, start and resume. It hides the mini player while the nav host shows a player,
 * lyrics-editing or detail fragment, and shows it otherwise, but only once song info with a
 * non-zero id is present.
 */
package app.ui.fragments.detail;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import eu.priberen.qmusics.R;

import java.util.HashMap;

import app.model.Song;
import app.model.SongInfo;
import app.ui.library.EditLyricsFragment;
import app.ui.library.DetailFragment;
import app.ui.library.PlayerFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseDetailFragment extends SongMenuFragment<Song> {
    /**
     * Created lazily on first lookup; keys are view ids boxed as Integer.
     */
    public HashMap cachedViews;

    @Override
    public void onActivityCreated(Bundle bundle) {
        // onActivityCreated, onResume and onStart all re-evaluate mini player visibility, so it is
        // corrected after each of these callbacks.
        super.onActivityCreated(bundle);
        updateNavigationState();
    }

    @Override
    public View findCachedViewById(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(viewId));
        if (view == null) {
            View fragmentView = getView();
            // Before the view exists or after it is gone there is nothing to search, and nothing
            // is cached.
            if (fragmentView == null) {
                return null;
            }
            view = fragmentView.findViewById(viewId);
            // A null result is stored too, but because a null entry counts as missing, the next
            // call searches again.
            this.cachedViews.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onResume() {
        updateNavigationState();
        super.onResume();
    }

    @Override
    public void onStart() {
        updateNavigationState();
        super.onStart();
    }

    public final void updateNavigationState() {
        SongInfo songInfo = getSongDetailViewModel().getSongInfoLive().getValue();
        if (songInfo != null) {
            Intrinsics.checkNotNullExpressionValue(songInfo, "songDetailViewModel.currentData.value ?: return");
            // With no song info, or an id of 0, the mini player is left unchanged.
            if (songInfo.id != 0) {
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Fragment destination = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                if ((destination instanceof PlayerFragment) || (destination instanceof EditLyricsFragment) || (destination instanceof DetailFragment)) {
                    getPlayerViewModel().hideMiniPlayer();
                } else {
                    getPlayerViewModel().showMiniPlayer();
                }
            }
        }
    }

    @Override
    public void cancelCoroutines() {
        // Only the view cache is cleared, since its views belong to the layout being destroyed and
        // would not match a new one.
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelCoroutines();
    }
}
