/*
 * Shows or hides a new-posts dot inside a tab of the feed tab layout. Each call looks up the tab
 * by its id and the dot inside it by the dot's id.
 */
package com.zalmerio.android.ui.main.widget;

import android.view.View;

import com.lanvalix.view.feed.refresh.FeedRefresher;
import com.zalmerio.android.R;

import libx.android.design.viewpager.tablayout.LibxTabLayout;

/** The main feed page's tabs show a red dot while new posts wait in the follow or the hot list. */
public class FeedTabHelper implements FeedRefresher {
    /**
     * May be null; every tip call then does nothing.
     */
    private final LibxTabLayout tabLayout;

    public FeedTabHelper(LibxTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void showFollowTip(boolean hasNew) {
        showDot(R.id.id_feed_tab_following, R.id.id_feed_tab_follow_tips, hasNew);
    }

    @Override
    public void showHotTip(boolean hasNew) {
        showDot(R.id.id_feed_tab_hot, R.id.id_feed_tab_hot_tips, hasNew);
    }

    private void showDot(int tabId, int dotId, boolean show) {
        // The lookup can fail at any step: no layout, no tab with that id, or no dot inside it.
        // Any miss leaves the tabs unchanged.
        View tab = tabLayout == null ? null : tabLayout.getTabView(tabId);
        View dot = tab == null ? null : tab.findViewById(dotId);
        if (dot != null) {
            // GONE rather than INVISIBLE, so a hidden dot takes no room in the tab.
            dot.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
