/*
 * Keeps a tab bar and a pager in step both ways. Constructing it registers it on the pager, and it
 * also acts as the bar's tab-selection listener. A selected tab moves the pager to that tab's
 * child index in the bar. A page change selects the bar child at that position, by its view id.
 */
package com.live.common.old.main.discover.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import widget.ui.tabbar.OnTabSelectedListener;
import widget.ui.tabbar.TabBarLinearLayout;

/**
 * Ties a tab bar to a pager: the n-th tab shows the n-th page, and a page reached by swiping
 * selects its tab.
 */
public class TabClickListener extends ViewPager.SimpleOnPageChangeListener implements OnTabSelectedListener {

    private final TabBarLinearLayout tabBarLayout;
    private final ViewPager viewPager;

    public TabClickListener(TabBarLinearLayout tabBarLayout, ViewPager viewPager) {
        this.tabBarLayout = tabBarLayout;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onTabSelected(View tabView, int tabId, int oldTabId) {
        int page = tabBarLayout.indexOfChild(tabView);
        // A tab that is not a child of the bar gives -1 and is ignored. The page already shown is
        // not set again.
        if (page >= 0 && page != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(page);
        }
    }

    @Override
    public void onTabReselected(View tabView, int tabId) {
    }

    @Override
    public void onPageSelected(int position) {
        View tab = tabBarLayout.getChildAt(position);
        // A position past the bar's last child has no tab, so nothing is selected.
        if (tab != null) {
            tabBarLayout.setSelectedTab(tab.getId(), true);
        }
    }
}
