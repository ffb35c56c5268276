package d0.a.a;

import timber.log.Timber;

/** Stands for timber.log.Timber: a(message, args) = Timber.d, b(t) = Timber.e. */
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
