/*
 * Bottom bar that shows a SimpleCustomSnackbarView inside the given parent, handing the same view
 * to the base class as both the content and the content-view callback. The constructor then gives
 * the bar's own view a transparent background and zero padding, so only the custom view's
 * appearance shows.
 */
package app.chunk;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import eu.priberen.qmusics.ui.widgets.SimpleCustomSnackbarView;

public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {
    public CustomSnackbar(ViewGroup parent, SimpleCustomSnackbarView content) {
        super(parent, content, content);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(content, "content");
        View view = getView();
        Intrinsics.checkNotNullExpressionValue(view, "view");
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), android.R.color.transparent));
        getView().setPadding(0, 0, 0, 0);
    }
}
