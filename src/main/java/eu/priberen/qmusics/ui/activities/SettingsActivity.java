/*
 * Mirrors three stored preferences in switches, reading their values on creation and writing each
 * change back as it happens. Extra actions and extra info are written through the static helpers
 * with apply; the theme goes through SettingsStore.setTheme.
 */
package eu.priberen.qmusics.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.ExtraOptionsBinding;
import app.settings.SettingsStore;
import eu.priberen.qmusics.R;
import eu.priberen.qmusics.ui.activities.base.BaseActivity;

/**
 * The settings screen: its switches store the theme and the extra actions and extra info options at
 * once.
 */
public class SettingsActivity extends BaseActivity {
    public ExtraOptionsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // settings is BaseActivity's lazy handle to the shared SettingsStore.
        SettingsStore store = (SettingsStore) settings.getValue();
        // Extra actions reads as off when it was never stored.
        binding.extraActions.setChecked(store.preferences.getBoolean(SettingsStore.EXTRA_ACTION_KEY, false));
        binding.extraInfo.setChecked(store.isExtraInfoEnabled());
        // Kind 0 is the first switch (extra actions), kind 1 the second (extra info), as in
        // ToggleClickListener.
        binding.extraActions.setOnCheckedChangeListener(new CheckedChangeListener(0, this));
        binding.extraInfo.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
        // A tap on a row beside its switch flips the switch, with the same kinds.
        ((View) binding.extraActions.getParent()).setOnClickListener(new ToggleClickListener(0, binding));
        ((View) binding.extraInfo.getParent()).setOnClickListener(new ToggleClickListener(1, binding));
        // "dark_theme" or the automatic style; a screen that resumes with another theme restarts
        // the app (BaseActivity).
        SwitchCompat darkTheme = findViewById(R.id.dark_theme);
        // Any stored theme other than dark_theme leaves the switch off.
        darkTheme.setChecked(store.getTheme().equals("dark_theme"));
        // Turning the switch off stores auto_theme, not whatever theme was stored before.
        darkTheme.setOnCheckedChangeListener((button, checked) -> store.setTheme(checked ? "dark_theme" : "auto_theme"));
    }

    public static void onExtraActionsChanged(SettingsActivity activity, boolean checked) {
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // read already sees the new value.
        store(activity).preferences.edit().putBoolean(SettingsStore.EXTRA_ACTION_KEY, checked).apply();
    }

    public static void onExtraInfoChanged(SettingsActivity activity, boolean checked) {
        store(activity).preferences.edit().putBoolean(SettingsStore.EXTRA_INFO_KEY, checked).apply();
    }

    /**
     * Takes the activity as an argument because the helpers are static.
     */
    private static SettingsStore store(SettingsActivity activity) {
        return (SettingsStore) activity.settings.getValue();
    }
}
