/*
 * Runnable that, when run, makes the activity held by the given observer start its postponed enter
 * transition; the stored view is never read.
 */
package app.ui.activity;

import android.view.View;

public final class PostponedTransitionRunnable implements Runnable {
    public final SongListObserver observer;
    public final View view;

    public PostponedTransitionRunnable(View parent, SongListObserver songListObserver) {
        this.view = parent;
        this.observer = songListObserver;
    }

    @Override
    public final void run() {
        this.observer.activity.startPostponedEnterTransition();
    }
}
