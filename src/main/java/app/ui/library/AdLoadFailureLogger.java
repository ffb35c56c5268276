/*
 * Ad listener that writes one fixed debug line, tagged failNativeAd, whenever an ad fails to load,
 * whatever the error code.
 */
package app.ui.library;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class AdLoadFailureLogger extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("failNativeAd", "Failed to load native ad:: ");
    }
}
