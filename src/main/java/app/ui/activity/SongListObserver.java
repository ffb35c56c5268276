/*
 * Reacts to each new song list by handing it to the activity's song adapter and redrawing it. It
 * then resets the view model's filtered songs to an empty list and schedules the activity's
 * postponed enter transition to start just before the parent of the binding's root is next drawn.
 * The activity's songAdapter and binding must both be set before the first change arrives; if
 * either is null, the method throws an uninitialized-property exception instead of continuing.
 */
package app.ui.activity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OneShotPreDrawListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import eu.priberen.qmusics.ui.activities.SelectSongActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.Song;
import app.ui.adapter.SelectSongAdapter;

public final class SongListObserver<T> implements Observer<List<Song>> {
    public final SelectSongActivity activity;

    public SongListObserver(SelectSongActivity selectSongActivity) {
        this.activity = selectSongActivity;
    }

    @Override
    public void onChanged(List<Song> list) {
        SelectSongAdapter songAdapter = this.activity.songAdapter;
        if (songAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "list");
            List songs = CollectionsKt.toList(list);
            Intrinsics.checkNotNullParameter(songs, "list");
            // The adapter receives a copy of the observed list (toList), not the list itself.
            songAdapter.songs = songs;
            songAdapter.notifyDataSetChanged();
            // The filtered list is emptied on every update, so any earlier filter result is
            // dropped whenever the full list changes.
            this.activity.getSelectViewModel().setFilteredSongs(new ArrayList());
            ViewDataBinding viewDataBinding = this.activity.binding;
            if (viewDataBinding != null) {
                View root = viewDataBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                Object parent = root.getParent();
                // When the root has no ViewGroup parent, no transition is scheduled and the method
                // just returns.
                if (!(parent instanceof ViewGroup)) {
                    parent = null;
                }
                ViewGroup viewGroup = (ViewGroup) parent;
                if (viewGroup != null) {
                    // OneShotPreDrawListener removes itself after its first pre-draw, so each list
                    // change starts the transition at most once.
                    Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(viewGroup, new PostponedTransitionRunnable(viewGroup, this)),
                            "View.doOnPreDraw(\n    crossinline action: (view: View) -> Unit\n): OneShotPreDrawListener = OneShotPreDrawListener.add(this) { action(this) }");
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
    }
}
