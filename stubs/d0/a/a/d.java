package d0.a.a;

import timber.log.Timber;

/** Stands for timber.log.Timber (final): a = d (debug), b = e (error). */
public final class d {
    private d() {
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void b(Throwable t) {
        Timber.e(t);
    }
}
