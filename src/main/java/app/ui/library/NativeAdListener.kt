package app.ui.library

import android.view.View
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import eu.priberen.qmusics.R

/**
 * Takes a loaded native ad and shows it in the given fragment's ad placeholder.
 */
class NativeAdListener(private val fragment: FavoritesFragment) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd?) {
        try {
            val currentFragment = fragment
            // A null ad throws here, and the catch below leaves the placeholder unchanged.
            currentFragment.nativeAd = unifiedNativeAd!!
            val nativeAdView = currentFragment.binding.nativeAdPlaceHolder
            val unifiedNativeAdView = fragment.layoutInflater
                .inflate(R.layout.ad_unified_new, null) as UnifiedNativeAdView
            currentFragment.populateNativeAdView(unifiedNativeAd, unifiedNativeAdView)
            // Clearing first means a later ad replaces the earlier one rather than stacking beside
            // it.
            nativeAdView.removeAllViews()
            nativeAdView.addView(unifiedNativeAdView)
            // The placeholder becomes visible only after the filled ad view is attached.
            nativeAdView.visibility = View.VISIBLE
        } catch (e: Exception) {
            // failures while showing the ad are ignored
        }
    }
}
