package app.ui.library;

import android.util.Log;

public final class NativeAdLoadFailureListener extends w.f.b.c.a.c {
    @Override
    public void s(int i) {
        Log.d("failNativeAd", "Failed to load native ad:: ");
    }
}
