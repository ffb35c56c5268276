/*
 * A single listener class covers both buttons of the input dialog. kind, fixed at construction,
 * sends a click to one of two static handlers of InputDialogFragment, together with the fragment
 * and a button read from the binding. Both references are stored untyped and cast only at click
 * time.
 */
package app.alertdialog.fragment;

import android.view.View;

import app.alertdialog.databinding.AlertBinding;

// kind selects which of the merged click handlers runs
public final class InputDialogClickListener implements View.OnClickListener {
    /**
     * Final, so each listener stays tied to the button it was made for.
     */
    public final int kind;
    public final Object target, second;

    /**
     * target must be an AlertBinding and second an InputDialogFragment, or onClick throws
     * ClassCastException.
     */
    public InputDialogClickListener(int kind, Object target, Object second) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 binds the ok button and kind 1 binds the cancel button. Any other kind reaches
        // throw null, which raises NullPointerException.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            InputDialogFragment.bindFirstInputItem((InputDialogFragment)second,((AlertBinding)target).negativeButton);
        }
        else {
            InputDialogFragment.bindSecondInputItem((InputDialogFragment)second, ((AlertBinding)target).positiveButton);
        }
    }
}
