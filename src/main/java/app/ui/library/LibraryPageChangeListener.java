package app.ui.library;

import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.SongPagerAdapter;

/**
 * Remembers the chosen library tab, and plays or pauses depending on which tab it is.
 */
public final class LibraryPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LibraryFragment this$0;

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public LibraryPageChangeListener(LibraryFragment libraryFragment, SongPagerAdapter songPagerAdapter) {
        this.this$0 = libraryFragment;
    }

    @Override
    public void onPageSelected(int i) {
        SharedPreferences.Editor edit = LibraryFragment.access$getPreferences(this.this$0).preferences.edit();
        // LibraryFragment reads this value back to restore the tab.
        edit.putInt("last_option_selected", i);
        edit.apply();
        // Index 1 is the playlists tab in the order LibraryFragment adds the tabs. Every other tab
        // pauses.
        if (i == 1) {
            this.this$0.getPlayerViewModel().play();
        } else {
            this.this$0.getPlayerViewModel().pause();
        }
    }
}
