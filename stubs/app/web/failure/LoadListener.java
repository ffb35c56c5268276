package app.web.failure;

/**
 * Part of the Google Mobile Ads stand-in (play-services-ads 19.x, not served; FailedUrlHandler is
 * SDK code under an app name): the listener of a URL load, told on failure with no result.
 */
public interface LoadListener {
    void onFailure(Object result);
}
