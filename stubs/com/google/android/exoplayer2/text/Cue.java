package w.f.b.b.l2;

/** Stands for com.google.android.exoplayer2.text.Cue (ExoPlayer 2.14, not served): AudioPlayer only names the type. */
public final class b {
}
