package app.media.callback;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Forwards the prepare calls to a {@link PrepareCallback}
 *
 * 将准备播放的调用转发给 {@link PrepareCallback}
 */
public class PrepareAdapter<T extends PrepareCallback> extends PlayFromUriAdapter<T> {

    /**
     * onPrepare takes no extras, so it skips the MediaSessionCompat.ensureClassLoader step that the
     * other three prepare calls run first.
     */
    public PrepareAdapter(T callback) {
        super(callback);
    }

    /**
     * Passes through to {@link PrepareCallback#prepare()}
     *
     * 转发到 {@link PrepareCallback#prepare()}
     */
    @Override
    public void onPrepare() {
        ((PrepareCallback) callback).prepare();
    }

    /**
     * Passes through to
     * {@link PrepareCallback#prepareFromMediaId(String, Bundle)}
     *
     * 转发到
     * {@link PrepareCallback#prepareFromMediaId(String, Bundle)}
     */
    @Override
    public void onPrepareFromMediaId(String mediaId, Bundle extras) {
        // extras goes through MediaSessionCompat.ensureClassLoader before prepareFromMediaId receives it.
        MediaSessionCompat.ensureClassLoader(extras);
        ((PrepareCallback) callback).prepareFromMediaId(mediaId, extras);
    }

    /**
     * Passes through to
     * {@link PrepareCallback#prepareFromSearch(String, Bundle)}
     *
     * 转发到
     * {@link PrepareCallback#prepareFromSearch(String, Bundle)}
     */
    @Override
    public void onPrepareFromSearch(String query, Bundle extras) {
        // extras goes through MediaSessionCompat.ensureClassLoader before prepareFromSearch receives it.
        MediaSessionCompat.ensureClassLoader(extras);
        ((PrepareCallback) callback).prepareFromSearch(query, extras);
    }

    /**
     * Passes through to
     * {@link PrepareCallback#prepareFromUri(Uri, Bundle)}
     *
     * 转发到 {@link PrepareCallback#prepareFromUri(Uri, Bundle)}
     */
    @Override
    public void onPrepareFromUri(Uri uri, Bundle extras) {
        // extras goes through MediaSessionCompat.ensureClassLoader before prepareFromUri receives it.
        MediaSessionCompat.ensureClassLoader(extras);
        ((PrepareCallback) callback).prepareFromUri(uri, extras);
    }
}
