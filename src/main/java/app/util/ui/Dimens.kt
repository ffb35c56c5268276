/*
 * Turns the display's pixel size into artwork sizes, using integer division that rounds down.
 */
package app.util.ui

import android.content.Context
import app.util.AppUtils

/** Artwork sizes in pixels, from the screen's width. */
object Dimens {
    /** The now-playing artwork: four fifths of the screen's shorter side. */
    @JvmStatic
    fun mainArtworkSize(context: Context): Int {
        val metrics = context.resources.displayMetrics
        // On a 1080 by 2400 screen the shorter side is 1080, times 4 is 4320, and over 5 gives
        // 864; multiplying before dividing keeps the fraction's precision.
        return minOf(metrics.widthPixels, metrics.heightPixels) * 4 / 5
    }

    /** A list row's artwork: a fifth of the screen's width. */
    @JvmStatic
    fun listArtworkSize(context: Context): Int =
        (if (AppUtils.screenWidth > 0) AppUtils.screenWidth else context.resources.displayMetrics.widthPixels) / 5
}
