package v.n.d;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** Stands for androidx.fragment.app.FragmentPagerAdapter (open): extends it; c() = getCount(). */
public abstract class m0 extends FragmentPagerAdapter {
    public m0(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public abstract int c();

    @Override
    public int getCount() {
        return c();
    }
}
