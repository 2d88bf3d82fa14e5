/*
 * Builds AppBarLayoutNoEmptyScrollBehavior with a bar and a CoordinatorLayout and checks when it
 * takes a nested scroll. With no page registered, or with a registered page whose content is
 * shorter than its height, onStartNestedScroll returns false. isScrollable is true for a page
 * whose content is longer than its height.
 */
package com.zalmerio.android.ui.main.behavior;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's app bar follows a page's scrolling only while that page has more than fits. */
@RunWith(RobolectricTestRunner.class)
public class AppBarLayoutNoEmptyScrollBehaviorTest {

    /**
     * AppBarLayout and other Material widgets check for an AppCompat theme when built, so the
     * application context is wrapped in Theme_AppCompat.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat);

    /**
     * Builds a scroll page 100 wide and height tall, holding one child contentHeight tall;
     * measuring and laying it out with exact specs fixes its scroll range before the behavior
     * reads it.
     */
    private NestedScrollView page(int height, int contentHeight) {
        NestedScrollView page = new NestedScrollView(context);
        View content = new View(context);
        content.setMinimumHeight(contentHeight);
        page.addView(content, new NestedScrollView.LayoutParams(100, contentHeight));
        page.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 100, height);
        return page;
    }

    @Test
    public void aShortPageKeepsTheBarStillAndALongOneLetsItScroll() {
        AppBarLayoutNoEmptyScrollBehavior behavior = new AppBarLayoutNoEmptyScrollBehavior(context);
        AppBarLayout bar = new AppBarLayout(context);
        CoordinatorLayout parent = new CoordinatorLayout(context);

        // No page registered yet: the bar takes no nested scroll.
        assertFalse(behavior.onStartNestedScroll(parent, bar, bar, bar, ViewCompat.SCROLL_AXIS_VERTICAL));

        // A page 1000 tall holding 100 of content has nothing to scroll, so the bar stays still
        // even though the page is registered.
        NestedScrollView shortPage = page(1000, 100);
        behavior.setScrollView(shortPage);
        assertFalse(behavior.isScrollable(bar, shortPage));
        assertFalse(behavior.onStartNestedScroll(parent, bar, shortPage, shortPage, ViewCompat.SCROLL_AXIS_VERTICAL));

        // A page 1000 tall holding 3000 of content scrolls; it is not registered, so isScrollable
        // judges only the page passed to it.
        NestedScrollView longPage = page(1000, 3000);
        assertTrue(behavior.isScrollable(bar, longPage));
    }
}
