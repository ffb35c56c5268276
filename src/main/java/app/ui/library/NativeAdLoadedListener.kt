/*
 * Handles a loaded native ad for AlbumFragment: it stores the ad on the fragment, inflates an ad
 * view, fills it through AlbumFragment.populateNativeAdView and puts it in the fragment's
 * placeholder, which it then shows. Any exception ends the callback quietly.
 */
package app.ui.library

import android.view.View
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import eu.priberen.qmusics.R

class NativeAdLoadedListener(private val fragment: AlbumFragment) :
    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
        try {
            fragment.nativeAd = unifiedNativeAd
            val placeHolder = fragment.binding.nativeAdPlaceHolder
            val adView = fragment.layoutInflater.inflate(
                R.layout.ad_unified_new, null
            ) as UnifiedNativeAdView
            AlbumFragment.populateNativeAdView(fragment, unifiedNativeAd, adView)
            // Clearing the placeholder first keeps only one ad view in it.
            placeHolder.removeAllViews()
            placeHolder.addView(adView)
            placeHolder.visibility = View.VISIBLE

        } catch (e: Exception) {
            return
        }
    }
}
