/*
 * Remembers the selected library page and ties playback to it: selecting index 1 plays and any
 * other index pauses.
 */
package app.ui.library;

import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.SongPagerAdapter;

public final class LibraryPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LibraryFragment fragment;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public LibraryPageChangeListener(LibraryFragment libraryFragment, SongPagerAdapter songPagerAdapter) {
        this.fragment = libraryFragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The page is saved with apply, so the write happens asynchronously. LibraryFragment reads
        // this key to restore the page and defaults to 2.
        SharedPreferences.Editor edit = LibraryFragment.getPreferences(this.fragment).preferences.edit();
        edit.putInt("last_option_selected", position);
        edit.apply();
        if (position == 1) {
            this.fragment.getPlayerViewModel().play();
        } else {
            this.fragment.getPlayerViewModel().pause();
        }
    }
}
