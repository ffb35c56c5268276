package app.platform.sdk.core.util.logging;

import android.util.Log;

/**
 * Part of the Google Mobile Ads stand-in (play-services-ads 19.x, not served; the SDK's internal
 * name): the SDK's log, written to the device log under the tag "Ads".
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Ads", message);
    }
}
