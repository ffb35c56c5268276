package w.f.b.b;

import android.net.Uri;

/**
 * Stands for com.google.android.exoplayer2.MediaItem (ExoPlayer 2.14, not served): b(uri) =
 * MediaItem.fromUri(uri).
 */
public final class b1 {
    public final Uri uri;

    private b1(Uri uri) {
        this.uri = uri;
    }

    public static b1 b(Uri uri) {
        return new b1(uri);
    }
}
