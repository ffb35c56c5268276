/*
 * Ad listener whose load-failure callback writes one debug log line and ignores the error code.
 */
package app.ui.library;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class NativeAdFailureListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("failNativeAd", "Failed to load native ad:: ");
    }
}
