/*
 * Handles a load failure for one URL by logging the URL and error text, then reporting failure to
 * the stored listener.
 */
package app.web.failure;

import app.platform.sdk.core.client.loading.AdError;
import app.platform.sdk.core.client.loading.LoadFailureCallback;

/**
 * Logs a URL that failed to load and notifies the listener without a result.
 */
public final class FailedUrlHandler implements LoadFailureCallback {
  public final String url;
  public final LoadListener listener;

  public FailedUrlHandler(String url, LoadListener listener) {
    this.url = url;
    this.listener = listener;
  }

  @Override
  public final void onLoadFailed(AdError error) {
    String errorText = error.toString();
    // The capacity 21 is the 20-character prefix plus the newline, so the builder is sized for the
    // whole message.
    app.platform.sdk.core.util.logging.Logger.log(new StringBuilder(21 + String.valueOf(url).length() + String.valueOf(errorText).length()).append("Failed to load URL: ").append(url).append("\n").append(errorText).toString());
    listener.onFailure(null);
  }
}
