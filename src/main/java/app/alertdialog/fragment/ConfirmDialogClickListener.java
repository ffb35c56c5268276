/*
 * One listener class serves both buttons of the confirm dialog. The kind chosen at construction
 * routes a click to the matching static handler of ConfirmDialogFragment, passing the fragment and
 * the button taken from the binding. The binding and the fragment are held as plain Objects and
 * cast only when a click arrives.
 */
package app.alertdialog.fragment;

import android.view.View;

import app.alertdialog.databinding.AlertBinding;

// kind selects which of the merged click handlers runs
public final class ConfirmDialogClickListener implements View.OnClickListener {
    /**
     * Set once at construction, so a listener never switches from one button to the other.
     */
    public final int kind;
    public final Object target, second;

    /**
     * target must be an AlertBinding and second a ConfirmDialogFragment, or onClick throws
     * ClassCastException.
     */
    public ConfirmDialogClickListener(int kind, Object target, Object second) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 binds the ok button and kind 1 binds the cancel button. Any other kind throws
        // NullPointerException.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            ConfirmDialogFragment.addCancelButton((ConfirmDialogFragment)second, ((AlertBinding)target).negativeButton);
        }
        else {
            ConfirmDialogFragment.bindFirstItem((ConfirmDialogFragment)second, ((AlertBinding)target).positiveButton);
        }
    }
}
