/*
 * Holds EMPTY_STATE, one shared PlaybackStateCompat in STATE_NONE built once when the class is
 * initialized.
 */
package app.data.source;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackStates {
    public static final PlaybackStateCompat EMPTY_STATE;

    static {
        // State 0 with no position, speed, actions or custom actions.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE, 0, 0f).build();
        // If build() returned null this throws and class initialization fails; the string is only
        // the message text naming the source expression.
        Intrinsics.checkNotNullExpressionValue(state, "PlaybackStateCompat.Buil\u2026NONE, 0, 0f)\n    .build()");
        EMPTY_STATE = state;
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L)
                .build();
        Intrinsics.checkNotNullExpressionValue(metadata, "MediaMetadataCompat.Buil\u2026DURATION, 0)\n    .build()");
    }
}
