package w.f.b.b.k2;

/** Stands for com.google.android.exoplayer2.source.TrackGroupArray (ExoPlayer 2.14, not served): AudioPlayer only names the type. */
public final class v0 {
}
