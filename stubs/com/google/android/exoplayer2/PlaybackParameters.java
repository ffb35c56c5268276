package w.f.b.b;

/** Stands for com.google.android.exoplayer2.PlaybackParameters (ExoPlayer 2.14, not served): AudioPlayer only names the type. */
public final class k1 {
}
