/*
 * A click listener that inverts one switch in an ExtraOptionsBinding held as target: kind 0
 * toggles extraActions and kind 1 toggles extraInfo.
 */
package eu.priberen.qmusics.ui.activities;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.databinding.ExtraOptionsBinding;

// Flips the switch chosen by kind
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToggleClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 throws NullPointerException here.
                throw null;
            }
            SwitchCompat switchCompat = ((ExtraOptionsBinding)target).extraInfo;
            SwitchCompat switchCompat2 = ((ExtraOptionsBinding)target).extraInfo;
            // Both locals read the same field, so this sets the switch to the opposite of its
            // current state; the clicked view is not used.
            switchCompat.setChecked(!switchCompat2.isChecked());
        }
        else {
            SwitchCompat switchCompat3 = ((ExtraOptionsBinding)target).extraActions;
            SwitchCompat switchCompat4 = ((ExtraOptionsBinding)target).extraActions;
            switchCompat3.setChecked(!switchCompat4.isChecked());
        }
    }
}
