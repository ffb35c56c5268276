package app.media.callback;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Forwards {@link #onPlayFromUri(Uri, Bundle)} to a {@link PlayFromUriCallback}
 *
 * 将 onPlayFromUri 转发给 {@link PlayFromUriCallback}
 */
public class PlayFromUriAdapter<T extends PlayFromUriCallback> extends TextViewBindings.CallbackProxy<T> {

    /**
     * The proxy superclass holds the callback. Because T extends PlayFromUriCallback, the later
     * cast of callback always succeeds.
     */
    public PlayFromUriAdapter(T callback) {
        super(callback);
    }

    /**
     * Passes through to {@link PlayFromUriCallback#playFromUri(Uri, Bundle)}
     *
     * 转发到 {@link PlayFromUriCallback#playFromUri(Uri, Bundle)}
     */
    @Override
    public void onPlayFromUri(Uri uri, Bundle extras) {
        // extras goes through MediaSessionCompat.ensureClassLoader before the callback receives it.
        MediaSessionCompat.ensureClassLoader(extras);
        ((PlayFromUriCallback) callback).playFromUri(uri, extras);
    }
}
