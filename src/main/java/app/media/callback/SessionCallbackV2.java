package app.media.callback;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * 播放会话回调. The given session is not kept.
 */
public class SessionCallbackV2 extends MediaSessionCompat.Callback {

    /**
     * The mediaSession argument is ignored and no field is set.
     */
    public SessionCallbackV2(MediaSessionCompat mediaSession) {

    }
}
