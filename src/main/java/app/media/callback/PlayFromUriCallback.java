package app.media.callback;

import android.net.Uri;
import android.os.Bundle;

/**
 * Extended callback interface that adds the
 * {@link #playFromUri(Uri, Bundle)} method
 *
 * 扩展的回调接口，增加了 {@link #playFromUri(Uri, Bundle)} 方法
 */
public interface PlayFromUriCallback extends TextViewBindings.Callback {

    /**
     * Handles a request to start playback from the given URI.
     *
     * 处理从给定URI开始播放的请求.
     *
     * @param uri The URI to play.
     * @param extras Extras bundle.
     */
    void playFromUri(Uri uri, Bundle extras);
}
