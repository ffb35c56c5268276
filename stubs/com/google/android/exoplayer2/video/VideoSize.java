package w.f.b.b.p2;

/** Stands for com.google.android.exoplayer2.video.VideoSize (ExoPlayer 2.14, not served): AudioPlayer only names the type. */
public final class z_2 {
}
