/*
 * Stops the app bar from being dragged or collapsed when the registered scroll view's content does
 * not fill its own height. Both touch interception and nested-scroll start ask isScrollable about
 * mScrollView, and defer to the stock AppBarLayout behavior only when it answers true;
 * setScrollView must be called first, since a null view is treated as not scrollable.
 */
package com.zalmerio.android.ui.main.behavior;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import base.common.utils.DimenUtils;

public class AppBarLayoutNoEmptyScrollBehavior extends AppBarLayout.Behavior {
    /**
     * Scrolling view whose content height is checked; null until setScrollView, which blocks all
     * app bar dragging.
     */
    View mScrollView;

    /**
     * Slack subtracted from the view height before comparing, so content slightly shorter than the
     * view still counts as scrollable.
     */
    int mContentInset = 0;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return shouldInterceptTouch(parent, child, ev);
    }

    public AppBarLayoutNoEmptyScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The status bar height becomes the slack.
        mContentInset = DimenUtils.getStatusBarHeight(context);
    }

    public AppBarLayoutNoEmptyScrollBehavior(Context context) {
        this(context, null);
    }

    public void setScrollView(View scrollView) {
        this.mScrollView = scrollView;
    }

    /**
     * With height 1000 and inset 60, a scroll range of 940 or more is scrollable. Views other than
     * RecyclerView or NestedScrollView keep contentMax at 0, so they pass only when height minus
     * inset is zero or less.
     */
    public boolean isScrollable(AppBarLayout participant, View child) {
        if (child == null || participant == null) {
            return false;
        }
        int contentMax = 0;
        int height = child.getHeight();
        if (child instanceof RecyclerView) {
            contentMax = ((RecyclerView) child).computeVerticalScrollRange();
        } else if (child instanceof NestedScrollView) {
            contentMax = ((NestedScrollView) child).computeVerticalScrollRange();
        }

        return contentMax >= height - mContentInset;
    }

    /**
     * Also reached from onInterceptTouchEvent, so a drag that starts on the app bar is let through
     * to the child views whenever the content fits.
     */
    public boolean shouldInterceptTouch(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (isScrollable(child, mScrollView)) {
            return super.onInterceptTouchEvent(parent, child, ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        if (isScrollable(child, mScrollView)) {
            return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
        } else {
            return false;
        }
    }
}
