package app.ui.anim.cameradistance

import android.view.View

/** Holds the view whose camera distance a CameraDistanceListener animates. */
interface CameraDistanceHost {
    val view: View
}
