package app.ui.transform.base;

import androidx.viewpager.widget.ViewPager;

/** A pager page transformer that also says whether its pages overlap while they turn. */
public abstract class PageTransformer implements ViewPager.PageTransformer {
    /** True where pages overlap, so the pager should draw them in reverse order. */
    public abstract boolean isOverlapping();
}
