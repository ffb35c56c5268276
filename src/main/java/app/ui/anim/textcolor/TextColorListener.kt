/*
 * Applies each animated Int value as the text color of the given view, which must be a TextView or
 * the cast throws.
 */
package app.ui.anim.textcolor

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

class TextColorListener(private val view: View)
: ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        (view as TextView).setTextColor(animation.animatedValue as Int)
    }

}
