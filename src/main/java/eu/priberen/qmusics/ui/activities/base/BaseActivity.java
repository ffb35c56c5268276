/*
 * Shared activity base: onCreate reads a theme name from the lazily resolved SettingsStore,
 * applies the matching style and builds a two-item popup menu whose listener opens the system
 * audio-effect panel or SettingsActivity. currentTheme keeps the name applied at creation, and
 * onResume compares it with the stored value to relaunch the app when they differ. Views fetched
 * through findCachedViewById stay in viewCache for the activity's life. The View-taking methods
 * menu, back and search show the popup, run the back logic or open a SearchFragment.
 */
package eu.priberen.qmusics.ui.activities.base;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.audiofx.AudioEffect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import eu.priberen.qmusics.R;
import eu.priberen.qmusics.ui.activities.SettingsActivity;

import java.util.HashMap;
import java.util.Objects;

import app.ui.util.ViewUtilsKt;
import app.ui.library.SearchFragment;
import ui.util.BindingAdapters;
import app.settings.SettingsStore;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Base for screens that take the theme from SettingsStore, offer an equalizer/settings popup menu and
 * restart the app when the theme has changed while they were away.
 */
public class BaseActivity extends RequestPermissionActivity {

    /**
     * Set in onCreate before any onResume runs, so the comparison there always has the name that
     * was applied.
     */
    public String currentTheme;

    /**
     * SettingsLoader runs on the first getValue(); Kotlin's lazy then returns the same
     * SettingsStore on every later call.
     */
    public final Lazy settings = LazyKt.lazy(new SettingsLoader(this, null, null));

    /**
     * Built in onCreate; menu and onBackPressed check for null, so they do nothing harmful if
     * called earlier.
     */
    public PowerMenu powerMenu;
    /**
     * Created on first use by findCachedViewById and maps a view id to the view found for it.
     */
    public HashMap<Integer, View> viewCache;
    public final OnMenuItemClickListener<PowerMenuItem> menuItemListener = new OnMenuItemClickListener<PowerMenuItem>() {
        @Override
        public void onItemClick(int position, PowerMenuItem item) {
            // Position 0 is the equalizer item and 1 the settings item, following the order of
            // addItem in onCreate.
            if (position == 0) {
                Intent intent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
                // resolveActivity returns null when no installed app handles the audio-effect
                // panel intent, so a snackbar warns instead of startActivityForResult failing with
                // no activity to start.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, 2);
                } else {
                    ConstraintLayout mainContainer = (ConstraintLayout) findCachedViewById(R.id.main_container);
                    ViewUtilsKt.showSnackbar(mainContainer, "com.androidstore.sound.WARN", getString(R.string.no_eq), Snackbar.LENGTH_SHORT, R.drawable.ic_alert, null, null);
                }
            } else if (position == 1) {
                Intent intent = new Intent(BaseActivity.this, SettingsActivity.class);
                startActivity(intent);
            }
            // Runs after any item click, including positions other than 0 and 1.
            powerMenu.dismiss();
        }
    };

    /**
     * Shows the popup anchored to view; nothing happens if the menu is not built yet or is already
     * showing.
     */
    public final void menu(View view) {
        AbstractPowerMenu menu = powerMenu;
        if (menu != null && !menu.isShowing()) {
            // Drop the menu down over the anchor, shifted by half of both widths. Example: anchor
            // 100 px wide and 60 px high, content 200 px wide, gives x offset 200/2 + 50 = 150
            // and y offset -60, which lifts the window from below the anchor up to the anchor's
            // top.
            menu.showAsDropDown(view, menu.getContentViewWidth() / 2 + view.getMeasuredWidth() / 2, -view.getMeasuredHeight());
        }
    }

    @Override
    public void onBackPressed() {
        // While the menu shows, back closes it rather than the activity.
        if (powerMenu != null && powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any stored name other than dark_theme selects the auto style.
        currentTheme = ((SettingsStore) settings.getValue()).getTheme();

        // Set theme
        setTheme(currentTheme.equals("dark_theme") ? R.style.AppTheme_Dark : R.style.AppTheme_Auto);

        // The order of the two addItem calls fixes the positions that menuItemListener checks.
        powerMenu = new PowerMenu.Builder(this)
                .addItem(new PowerMenuItem(getString(R.string.equalizer), false))
                .addItem(new PowerMenuItem(getString(R.string.settings), false))
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(getResources().getDimension(R.dimen.popupMenuRadius))
                .setMenuShadow(10.0F)
                .setShowBackground(false)
                .setTextColor(BindingAdapters.resolveThemeColor(this, R.attr.titleTextColor))
                .setTextGravity(Gravity.START)
                .setTextSize(16)
                .setTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf"))
                .setSelectedTextColor(BindingAdapters.resolveThemeColor(this, R.attr.colorAccent))
                .setMenuColor(BindingAdapters.resolveThemeColor(this, R.attr.colorPrimarySecondary2))
                .setSelectedMenuColor(BindingAdapters.resolveThemeColor(this, R.attr.colorPrimarySecondary))
                .setOnMenuItemClickListener(menuItemListener)
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Objects.equals accepts a null theme name; any difference from the name applied in
        // onCreate relaunches the app.
        String newTheme = ((SettingsStore) settings.getValue()).getTheme();
        if (!Objects.equals(newTheme, currentTheme)) {
            restartApp();
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // If findViewById returns null, that null is stored too, but get returns null for it
        // again, so the lookup repeats on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void restartApp() {
        // Null when the package has no launch activity; the method then returns and the app is not
        // restarted.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            return;
        }
        // CLEAR_TASK together with NEW_TASK removes every activity in the task before the launch
        // activity starts again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Goes through onBackPressed, so an open popup is closed before the activity itself is left.
     */
    public final void back(View view) {
        onBackPressed();
    }

    public final void search(View view) {
        // Opens a new SearchFragment in nav_host_fragment under the tag song_detail_fragment.
        BindingAdapters.navigateTo(this, R.id.nav_host_fragment, new SearchFragment(), "song_detail_fragment", true, null);
    }
}
