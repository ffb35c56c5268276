/*
 * A switch listener that forwards the new checked state to a static handler on the
 * SettingsActivity held as target.
 */
package eu.priberen.qmusics.ui.activities;

import android.widget.CompoundButton;

// kind selects which of the merged switch handlers runs
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Kind 0 calls onExtraActionsChanged and kind 1 calls onExtraInfoChanged; any other kind
        // throws NullPointerException, and the button argument is never used.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            SettingsActivity.onExtraInfoChanged((SettingsActivity)target,checked);
        }
        else {
            SettingsActivity.onExtraActionsChanged((SettingsActivity)target,checked);
        }
    }
}
