/*
 * Native ad listener that only logs a debug line when loading fails; the error code is not
 * included in the message.
 */
package app.ui.library;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class NativeAdLoadFailureListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("failNativeAd", "Failed to load native ad:: ");
    }
}
