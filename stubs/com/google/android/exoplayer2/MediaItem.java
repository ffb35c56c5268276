/*
 * Holds only the uri it is given.
 */
package com.google.android.exoplayer2;

import android.net.Uri;

/** Stand-in for ExoPlayer 2.14's MediaItem (not served): fromUri(uri). */
public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
