/*
 * Pages a fixed set of views given at construction, one skin per page, with each view serving as
 * its own page object.
 */
package com.live.common.ui.turnplate.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/** The turnplate's skins over the wheel, one page each. */
public class TurnplateLayoutPagerAdapter extends PagerAdapter {

    private final View[] pages;

    public TurnplateLayoutPagerAdapter(View... pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages[position];
        // A view can have only one parent, so a view that is still attached is not added again.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the view itself, so the test is identity.
        return view == object;
    }
}
