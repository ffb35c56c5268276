package w.f.b.b.d2;

/**
 * Stands for com.google.android.exoplayer2.audio.AudioAttributes (ExoPlayer 2.14, not served):
 * new o(contentType, flags, usage, allowedCapturePolicy, null) as its Builder builds it; c = usage.
 */
public final class o {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public o(int contentType, int flags, int usage, int allowedCapturePolicy, Object marker) {
        this.a = contentType;
        this.b = flags;
        this.c = usage;
        this.d = allowedCapturePolicy;
    }
}
