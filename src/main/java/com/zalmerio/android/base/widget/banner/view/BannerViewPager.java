/*
 * ViewPager whose swiping can be switched off at run time. While the scrollable flag is false,
 * both touch handling and touch interception return false without reaching the base ViewPager, so
 * drags neither change the page nor are taken from child views.
 */
package com.zalmerio.android.base.widget.banner.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager {

    private boolean scrollable = true;


    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }


    /**
     * Takes effect from the next touch event; scrollable starts as true.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
