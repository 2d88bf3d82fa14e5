/*
 * Feeds a ViewPager prebuilt views, one page each in argument order. Each view is also its page
 * key: instantiateItem attaches and returns it, isViewFromObject matches it by identity, and
 * destroyItem only detaches it, so the same view comes back when paged to again.
 */
package kit.views.pager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager over the given views, one page each, in their order.
 */
public class MedalPagerAdapter extends PagerAdapter {

    private final View[] pages;

    public MedalPagerAdapter(View... pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // Passing no views gives a count of zero and an empty pager.
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
