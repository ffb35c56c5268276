package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import v.n.d.m0;

/**
 * Keeps fragments and their titles in two parallel lists. addFragment appends to both, so the same
 * index pairs a fragment with its title.
 */
public final class SongPagerAdapter extends m0 {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public SongPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, 1);
    }

    public final void addFragment(@NonNull Fragment fragment, @NonNull String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
