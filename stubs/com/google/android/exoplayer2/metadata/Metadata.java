package w.f.b.b.j2;

/** Stands for com.google.android.exoplayer2.metadata.Metadata (ExoPlayer 2.14, not served): AudioPlayer only names the type. */
public final class a {
}
