package w.f.b.b;

import java.util.List;

/**
 * Stands for com.google.android.exoplayer2.Player (ExoPlayer 2.14, not served): here only the
 * types AudioPlayer names. e = Player.Listener, whose default methods the shrinker moved into
 * the statics of n1, m1 and p2.v_2; b = Commands, d = Events, f = PositionInfo.
 */
public interface l1 {

    /** Player.Listener; N = onPlaybackStateChanged (3 ready, 4 ended), u = onPlayerError. */
    interface e {
        void m(w.f.b.b.d2.o attributes);

        void f0(w.f.b.b.f2.a deviceInfo);

        void N(int state);

        void j(boolean isLoading);

        void u(q0 error);

        void b();

        void c(boolean enabled);

        void O(boolean playWhenReady, int reason);

        void t(z1 timeline, Object manifest, int reason);

        void Q(w.f.b.b.k2.v0 trackGroups, w.f.b.b.m2.l trackSelections);

        void W(k1 playbackParameters);

        void h(int repeatMode);

        void x(boolean shuffleModeEnabled);

        void i0(boolean isLoading);

        void i(boolean playWhenReady, int playbackState);

        void k(int playbackState);

        void q(List<w.f.b.b.j2.a> metadataList);

        void A(b commands);

        void B(List<w.f.b.b.l2.b> cues);

        void I(z1 timeline, int reason);

        void S(c1 mediaMetadata);

        void V(int width, int height);

        void X(w.f.b.b.j2.a metadata);

        void a();

        void a0(l1 player, d events);

        void f(w.f.b.b.p2.z_2 videoSize);

        void g(f oldPosition, f newPosition, int reason);

        void g0(int volume, boolean muted);

        void p(int width, int height, int rotationDegrees, float pixelRatio);

        void z(b1 mediaItem, int reason);
    }

    /** Player.Commands. */
    final class b {
    }

    /** Player.Events. */
    final class d {
    }

    /** Player.PositionInfo. */
    final class f {
    }
}
