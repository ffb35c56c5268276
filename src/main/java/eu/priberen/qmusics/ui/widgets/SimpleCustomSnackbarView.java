/*
 * Content view for a custom snackbar: the binding is inflated as the field is initialized.
 * showContent fills the message, the optional action text, the icon and the background, and
 * animateContentIn pops the icon in with a scale animation. The ContentViewCallback methods are
 * the hooks Material's Snackbar calls as it animates in and out.
 */
package eu.priberen.qmusics.ui.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import eu.priberen.qmusics.R;

import app.databinding.AbstractListItemBinding;
import app.ui.util.ViewUtilsKt;

import com.google.android.material.snackbar.ContentViewCallback;

public final class SimpleCustomSnackbarView extends ConstraintLayout implements ContentViewCallback {

    /**
     * Initialized after the ConstraintLayout constructor returns and before setClipToPadding runs.
     */
    public AbstractListItemBinding binding =
            (AbstractListItemBinding) ViewUtilsKt.inflateWithBinding(this, R.layout.view_snackbar_simple, true);

    public SimpleCustomSnackbarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // With clipping off, children may draw into the padding, for example while the icon
        // overshoots past scale 1.
        setClipToPadding(false);
    }

    public final void showContent(String message, View.OnClickListener action, int icon, String actionString, int color) {
        binding.subtitleText.setText(message);
        // A null or empty action string leaves titleText's visibility and click listener as they
        // were.
        if (actionString != null && actionString.length() != 0) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(actionString);
            binding.titleText.setOnClickListener(
                    new ActionClickListener(binding, message, actionString, action, icon, color));
        }
        binding.iconImage.setImageResource(icon);
        // color is a resource id set as the container background, not a packed color value.
        binding.containerLayout.setBackgroundResource(color);
    }

    @Override
    public void animateContentOut(int delay, int duration) {
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        AppCompatImageView icon = binding.iconImage;
        if (icon != null) {
            // Both axes grow from 0 to 1 together over 500 ms; the OvershootInterpolator carries
            // the scale past 1 before it settles, so the icon briefly looks larger than its normal
            // size.
            ObjectAnimator animX = ObjectAnimator.ofFloat(icon, View.SCALE_X, 0f, 1f);
            ObjectAnimator animY = ObjectAnimator.ofFloat(icon, View.SCALE_Y, 0f, 1f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new OvershootInterpolator());
            animatorSet.setDuration(500L);
            animatorSet.playTogether(animX, animY);

            animatorSet.start();
        }
    }
}
