package w.f.b.b.p2;

/**
 * Stands for the default method of com.google.android.exoplayer2.video.VideoListener
 * (ExoPlayer 2.14, not served) that AudioPlayer calls: like the library's, it does nothing.
 */
public final class v_2 {
    private v_2() {
    }

    public static void a(w.f.b.b.l1.e listener, int width, int height, int rotationDegrees, float pixelRatio) {
    }
}
