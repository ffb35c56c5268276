package w.f.b.b;

/** Stands for com.google.android.exoplayer2.Timeline (ExoPlayer 2.14, not served): AudioPlayer only names the type. */
public final class z1 {
}
