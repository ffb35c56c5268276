package w.f.b.b;

import java.util.List;

/**
 * Stands for the default methods of com.google.android.exoplayer2.Player.Listener (ExoPlayer
 * 2.14, not served) that AudioPlayer calls: like the library's, they do nothing.
 */
public final class n1 {
    private n1() {
    }

    public static void a(l1.e listener, w.f.b.b.d2.o attributes) {
    }

    public static void b(l1.e listener, l1.b commands) {
    }

    public static void c(l1.e listener, List<w.f.b.b.l2.b> cues) {
    }

    public static void d(l1.e listener, w.f.b.b.f2.a deviceInfo) {
    }

    public static void e(l1.e listener, int volume, boolean muted) {
    }

    public static void f(l1.e listener, l1 player, l1.d events) {
    }

    public static void g(l1.e listener, boolean shuffleModeEnabled) {
    }

    public static void h(l1.e listener, boolean isLoading) {
    }

    public static void i(l1.e listener, b1 mediaItem, int reason) {
    }

    public static void j(l1.e listener, c1 mediaMetadata) {
    }

    public static void k(l1.e listener, w.f.b.b.j2.a metadata) {
    }

    public static void l(l1.e listener, boolean playWhenReady, int reason) {
    }

    public static void m(l1.e listener, k1 playbackParameters) {
    }

    public static void n(l1.e listener, int repeatMode) {
    }

    public static void o(l1.e listener, l1.f oldPosition, l1.f newPosition, int reason) {
    }

    public static void p(l1.e listener) {
    }

    public static void q(l1.e listener, boolean enabled) {
    }

    public static void r(l1.e listener, List<w.f.b.b.j2.a> metadataList) {
    }

    public static void s(l1.e listener, int width, int height) {
    }

    public static void t(l1.e listener, z1 timeline, int reason) {
    }

    public static void u(l1.e listener, w.f.b.b.k2.v0 trackGroups, w.f.b.b.m2.l trackSelections) {
    }

    public static void v(l1.e listener, w.f.b.b.p2.z_2 videoSize) {
    }
}
