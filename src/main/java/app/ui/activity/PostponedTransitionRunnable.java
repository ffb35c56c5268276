package app.ui.activity;

import android.view.View;

/**
 * Started on the next pre-draw of the list's parent, so the postponed enter transition begins only
 * after the new list is laid out.
 */
public final class PostponedTransitionRunnable implements Runnable {
    public final SongListObserver fragment;
    public final View view;

    public PostponedTransitionRunnable(View view2, SongListObserver songListObserver) {
        this.view = view2;
        this.fragment = songListObserver;
    }

    @Override
    public final void run() {
        this.fragment.activity.startPostponedEnterTransition();
    }
}
