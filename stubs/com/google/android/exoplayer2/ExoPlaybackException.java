package w.f.b.b;

/**
 * Stands for com.google.android.exoplayer2.ExoPlaybackException (ExoPlayer 2.14, not served):
 * what the player hands to onPlayerError, with the cause.
 */
public final class q0 extends Exception {
    public q0(Throwable cause) {
        super(cause);
    }
}
