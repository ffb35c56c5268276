/*
 * Both callbacks do nothing unless overridden.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (play-services-ads 19.x, not served): an ad service whose loads
 * never deliver an ad. The callbacks of a load; the stand-in only ever calls onAdFailedToLoad.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
