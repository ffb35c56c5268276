package w.f.b.b;

/**
 * Stands for com.google.android.exoplayer2.ExoPlayer (ExoPlayer 2.14, not served), with the
 * Player members AudioPlayer calls: H = seekTo, e = isPlaying, d = play, y = pause, z = prepare,
 * t = setMediaItem(mediaItem, resetPosition), stop.
 */
public interface s0 extends l1 {
    void H(long positionMs);

    boolean e();

    void d();

    void y();

    void z();

    void t(b1 mediaItem, boolean resetPosition);

    void stop();
}
