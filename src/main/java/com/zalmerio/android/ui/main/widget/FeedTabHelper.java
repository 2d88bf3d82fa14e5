package com.zalmerio.android.ui.main.widget;

import android.view.View;
import android.widget.TextView;

import com.lanvalix.view.feed.refresh.FeedRefresher;
import com.zalmerio.android.R;

import libx.android.design.viewpager.tablayout.LibxTabLayout;

/** The main feed page's tabs show a red dot while new posts wait in the follow or the hot list. */
public class FeedTabHelper implements FeedRefresher {
    private final LibxTabLayout tabLayout;

    public FeedTabHelper(LibxTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void showFollowTip(boolean hasNew) {
        showDot(R.id.tab_feed_follow, hasNew);
    }

    @Override
    public void showHotTip(boolean hasNew) {
        showDot(R.id.tab_feed_recommend, hasNew);
    }

    private void showDot(int tabId, boolean show) {
        View tab = tabLayout == null ? null : tabLayout.getTabView(tabId);
        if (tab instanceof TextView) {
            ((TextView) tab).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, show ? R.drawable.ic_main_red_dot : 0, 0);
        }
    }
}
