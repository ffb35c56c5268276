/*
 * Callbacks set here are dropped, so onVideoEnd never fires.
 */
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: the video of a native ad; with no ad served, no video plays. */
public final class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
