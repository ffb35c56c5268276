/*
 * Click handler for the snackbar action text. It forwards the click to the supplied listener,
 * passing the binding's titleText rather than the view that was clicked, and does nothing when no
 * listener was given.
 */
package eu.priberen.qmusics.ui.widgets;

import android.view.View;

import app.databinding.AbstractListItemBinding;

public final class ActionClickListener implements View.OnClickListener {
    public final AbstractListItemBinding binding;
    public final View.OnClickListener listener;

    public ActionClickListener(
            AbstractListItemBinding binding,
            String message,
            String action,
            View.OnClickListener listener,
            int icon,
            int color) {
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onClick(binding.titleText);
        }
    }
}
