package app.ui.library;

import java.util.List;

import app.ui.adapter.SongAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each emission is passed straight to submitList; songAdapter must be assigned before the observer
 * first fires, or throw null ends it.
 */
public final class SongListUpdateObserver<T> implements v.q.s {
    public final SongListFragment owner;

    public SongListUpdateObserver(SongListFragment songListFragment) {
        this.owner = songListFragment;
    }

    @Override
    public void d(Object o) {
        List list = (List) o;
        SongAdapter l1 = owner.songAdapter;
        if (l1 != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            l1.submitList(list);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
    }
}
