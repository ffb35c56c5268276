/*
 * Video lifecycle callback whose onVideoEnd override does nothing when an ad video finishes.
 */
package app.ui.library;

import com.google.android.gms.ads.VideoController;

public final class AdEventCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }
}
