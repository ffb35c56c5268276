package app.media.callback;

import android.net.Uri;
import android.os.Bundle;

/**
 * Extended interface for {@link PlayFromUriCallback} that adds the {@link #prepare()}, {@link #prepareFromMediaId(String, Bundle)}, {@link #prepareFromSearch(String, Bundle)}, and {@link #prepareFromUri(Uri, Bundle)} methods
 *
 * {@link PlayFromUriCallback}的扩展接口，增加了准备播放的方法
 */
public interface PrepareCallback extends PlayFromUriCallback {

    /**
     * Handles a request to prepare the player with the given media id.
     *
     * 处理使用指定媒体ID准备播放器的请求.
     *
     * @param mediaId The media id of the item to prepare.
     * @param extras Extras bundle
     */
    void prepareFromMediaId(String mediaId, Bundle extras);

    /**
     * Handles a request to prepare playback from a search query.
     *
     * 处理从搜索查询准备播放的请求.
     *
     * @param query The search query.
     * @param extras Extras bundle
     */
    void prepareFromSearch(String query, Bundle extras);

    /**
     * Handles a request to prepare the media item given by a URI.
     *
     * 处理准备由URI表示的媒体项的请求.
     *
     * @param uri The URI of the requested media.
     * @param extras Extras bundle
     */
    void prepareFromUri(Uri uri, Bundle extras);

    /**
     * Handles a request to prepare playback.
     *
     * 处理准备播放的请求.
     */
    void prepare();
}
