package app.media.callback;

/**
 * Empty marker interface
 *
 * 空的标记接口
 */
public interface PlaybackCallbackMarker {
}
