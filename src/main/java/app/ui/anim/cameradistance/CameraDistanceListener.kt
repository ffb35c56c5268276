package app.ui.anim.cameradistance

import android.animation.ValueAnimator

class CameraDistanceListener(private val host:CameraDistanceHost)
: ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must yield Float values; another value type throws.
        host.view.cameraDistance = animation.animatedValue as Float
    }

}
