package app.platform.sdk.core.client.loading;

/**
 * Part of the Google Mobile Ads stand-in (play-services-ads 19.x, not served; the SDK's internal
 * name): told when a load fails.
 */
public interface LoadFailureCallback {
    void onLoadFailed(AdError error);
}
