package w.f.b.b.f2;

/** Stands for com.google.android.exoplayer2.device.DeviceInfo (ExoPlayer 2.14, not served): AudioPlayer only names the type. */
public final class a {
}
