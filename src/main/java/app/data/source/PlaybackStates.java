package app.data.source;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;

public final class PlaybackStates {
    /**
     * One shared instance; its update time is fixed when the class first initializes, not per use.
     */
    public static final PlaybackStateCompat EMPTY_STATE;

    static {
        // State 0 with no position, speed, actions or custom actions.
        ArrayList<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The -1 is the active queue item id, meaning no current item.
        PlaybackStateCompat state = new PlaybackStateCompat(0, 0L, 0L, 0.0F, 0L, 0, null, elapsedRealtime, customActions, -1L,
                null);
        a0.o.c.j.d(state, "PlaybackStateCompat.Buil\u2026NONE, 0, 0f)\n    .build()");
        EMPTY_STATE = state;
        MediaMetadataCompat.b builder = new MediaMetadataCompat.b();
        builder.d("android.media.metadata.MEDIA_ID", "");
        builder.c("android.media.metadata.DURATION", 0L);
        a0.o.c.j.d(builder.a(), "MediaMetadataCompat.Buil\u2026DURATION, 0)\n    .build()");
    }
}
