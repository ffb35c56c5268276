/*
 * Extension helpers for Android views: scale-based show and hide, tinting that picks its target by
 * view type, snackbar display and data-binding inflation. showWithAnimation and hideWithAnimation
 * both build an animator through AnimationUtils, lasting 150 ms when animate is true and 0
 * otherwise. setViewVisibility only chooses between those two. showSnackbar walks up the view tree
 * to find a host, inflates SimpleCustomSnackbarView into it and wraps it in CustomSnackbar. Every
 * extension on a nullable View does nothing when the receiver is null.
 */
@file:JvmName("ViewUtilsKt")

package app.ui.util

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.anim.AnimationUtils
import com.google.android.material.tabs.TabLayout
import eu.priberen.qmusics.R
import app.util.AppUtils
import app.chunk.CustomSnackbar
import eu.priberen.qmusics.ui.widgets.SimpleCustomSnackbarView
import rm.com.audiowave.AudioWaveView
import ui.util.BindingAdapters
import timber.log.Timber

fun View?.hideWithAnimation(
    animate: Boolean = false,
    interpolator: Interpolator = AnticipateInterpolator()
) {
    this?.apply {
        val animator = AnimationUtils.createAnimator(if (animate) 150L else 0L, interpolator) { progress ->
            scaleX = 1f - progress
            scaleY = 1f - progress
        }
        // Visibility changes to GONE only from the end listener, after the scale callbacks have
        // run, so the view stays laid out while it shrinks.
        animator.endListeners.add {
            visibility = View.GONE
        }
        animator.start()
    }
}

fun View?.showWithAnimation(
    animate: Boolean = false,
    interpolator: Interpolator = OvershootInterpolator()
) {
    this?.apply {
        // VISIBLE is set before the animator starts so the scale-up from the callback is drawn;
        // this also undoes the GONE left by hideWithAnimation.
        visibility = View.VISIBLE
        apply {
            AnimationUtils.createAnimator(if (animate) 150L else 0L, interpolator) { progress ->
                scaleX = progress
                scaleY = progress
            }.start()
        }
    }
}



fun View?.applyTint(color: Int, filled: Boolean = false, darker: Boolean = false) {
    this?.apply {
        // Same color with its alpha lowered to 0x99
        val transparentColor = Integer.toHexString(color)
            .let { if (it.startsWith("ff")) "99" + it.substring(2) else it }.let { "#$it" }.let {
                // toHexString drops leading zeros, so color 0 gives "0"; that case maps to
                // half-transparent black. Example: 0xFF336699 becomes "#99336699", while a color
                // whose alpha is not 0xff keeps its hex digits unchanged.
                if (it == "#0") "#80000000"
                else it
            }.let {
                Color.parseColor(it)
            }
        // Branches are tried in order, so any TextView subclass takes the text branch; view types
        // not listed are left untouched.
        when (this) {
            is TextView -> {
                val newColor = if (filled)
                    AppUtils.adjustColor(color)
                else if (darker)
                    transparentColor
                else color
                setTextColor(newColor)
            }
            is AudioWaveView -> setWaveColor(color)
            is TabLayout -> {
                // Unselected tabs take the theme's subtitle color; the context must be an Activity
                // or the cast throws.
                setTabTextColors(
                    BindingAdapters.resolveThemeColor(context as Activity, R.attr.subTitleTextColor), color
                )
                setSelectedTabIndicatorColor(color)
            }
            is LinearLayout -> {
                background = (if (filled)
                    AppCompatResources.getDrawable(context, R.drawable.btn_ripple_with_stroke)
                        ?.apply { setTint(color) }
                else
                    AppCompatResources.getDrawable(context, R.drawable.btn_play_header_background)
                        ?.apply { setTint(color) })
            }
            is ImageButton -> {
                // Filled without darker tints a background drawable and leaves the icon; the other
                // cases tint only the icon, adjusted when filled.
                if (filled && !darker) {
                    background = (ContextCompat.getDrawable(
                        context,
                        R.drawable.btn_play_header_background
                    ))
                        ?.apply { setTint(color) }
                } else {
                    (if (filled) AppUtils.adjustColor(color) else color).also {
                        imageTintList = ColorStateList.valueOf(it)
                    }
                }
            }
            is ProgressBar -> backgroundTintList = ColorStateList.valueOf(transparentColor)
        }
    }
}

fun View?.setViewVisibility(
    visible: Boolean,
    animate: Boolean
) {
    if (visible)
        showWithAnimation(animate)
    else hideWithAnimation(animate)
}

fun View?.showSnackbar(
    type: String,
    msg: String,
    duration: Int,
    @DrawableRes icon: Int = R.drawable.ic_alert,
    actionText: String? = null,
    action: View.OnClickListener? = null
) {
    // Shadows the parameter so a known type can replace the given icon; an unknown type keeps it.
    var icon = icon
    this?.let {
        when (type) {
            "com.androidstore.sound.SUCCESS" -> icon = R.drawable.ic_success
            "com.androidstore.sound.WARN" -> icon = R.drawable.ic_alert
            "com.androidstore.sound.ERROR" -> icon = R.drawable.ic_error
            "com.androidstore.sound.DEFAULT" -> icon = R.drawable.ic_notification
        }

        // Walk up to a CoordinatorLayout or the content frame, else keep the outermost FrameLayout
        var current: View? = this
        var parent: ViewGroup? = null
        while (current != null) {
            if (current is CoordinatorLayout) {
                parent = current
                break
            }
            if (current is FrameLayout) {
                // The content frame stops the search at once, so no FrameLayout above the activity
                // content is used.
                if (current.id == android.R.id.content) {
                    parent = current
                    break
                }
                parent = current
            }
            current = current.parent as? View
        }
        // This throw is outside the try, so a view with no CoordinatorLayout or FrameLayout
        // ancestor makes the call fail rather than log.
        if (parent == null)
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

        // Failures while inflating or building are passed to Timber.e; in that case no snackbar
        // is shown.
        val snackbar = try {
            // attachToRoot is false: parent only supplies layout params here, and CustomSnackbar
            // receives it separately.
            val content = LayoutInflater.from(this.getContext())
                .inflate(
                    R.layout.layout_simple_custom_snackbar,
                    parent,
                    false,
                ) as SimpleCustomSnackbarView
            content.showContent(
                msg,
                action,
                icon, actionText,
                R.drawable.background_default
            )
            CustomSnackbar(
                parent,
                content
            ).also {
                it.setDuration(duration)
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        snackbar?.show()
    }
}
@Suppress("UNCHECKED_CAST")
fun <T : ViewDataBinding> ViewGroup.inflateWithBinding(
    @LayoutRes layoutId: Int, attachToRoot: Boolean = false
): T {
    val layoutInflater = LayoutInflater.from(context)
    // The cast to T is unchecked, so a binding type that does not match the layout fails only
    // where the result is used.
    return DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, this, attachToRoot) as T
}
