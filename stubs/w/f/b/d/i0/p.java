package w.f.b.d.i0;

import com.google.android.material.snackbar.ContentViewCallback;

/**
 * Stands for com.google.android.material.snackbar.ContentViewCallback (an interface): a =
 * animateContentIn, b = animateContentOut.
 */
public interface p extends ContentViewCallback {
    void a(int delay, int duration);

    void b(int delay, int duration);

    @Override
    default void animateContentIn(int delay, int duration) {
        a(delay, duration);
    }

    @Override
    default void animateContentOut(int delay, int duration) {
        b(delay, duration);
    }
}
