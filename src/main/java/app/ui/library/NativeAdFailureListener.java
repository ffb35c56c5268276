package app.ui.library;

import android.util.Log;

/**
 * Only logs; the int argument is left out of the message.
 */
public final class NativeAdFailureListener extends w.f.b.c.a.c {
    @Override
    public void s(int i) {
        Log.d("failNativeAd", "Failed to load native ad:: ");
    }
}
