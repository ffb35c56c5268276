package w.f.b.b;

/**
 * Stands for the default methods of com.google.android.exoplayer2.Player.EventListener
 * (ExoPlayer 2.14, not served) that AudioPlayer calls: like the library's, they do nothing.
 */
public final class m1 {
    private m1() {
    }

    public static void d(l1.e listener, boolean isLoading) {
    }

    public static void m(l1.e listener) {
    }

    public static void p(l1.e listener, z1 timeline, Object manifest, int reason) {
    }

    public static void j(l1.e listener, boolean playWhenReady, int playbackState) {
    }

    public static void k(l1.e listener, int playbackState) {
    }
}
