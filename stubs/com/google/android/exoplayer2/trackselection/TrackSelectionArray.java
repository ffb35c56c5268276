package w.f.b.b.m2;

/** Stands for com.google.android.exoplayer2.trackselection.TrackSelectionArray (ExoPlayer 2.14, not served): AudioPlayer only names the type. */
public final class l {
}
