/*
 * Builds the home pager's pages from the tab ids of a ChildLiveTabs, one page for each id and at
 * the same index. The pages are made once in the constructor and handed to
 * SimpleFragmentPagerAdapter. getFragmentAt adds a bounds check in front of getItem.
 */
package com.zalmerio.android.ui.main.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.live.common.old.main.ui.CelebLiveListFragment;
import com.live.common.old.main.ui.FollowLiveListFragment;
import com.live.common.old.main.ui.GameLiveListFragment;
import com.live.common.old.main.ui.HotLiveListFragment;
import com.live.common.old.main.ui.RisingStarLiveListFragment;
import com.live.common.old.main.ui.UnionhallLiveListFragment;
import com.zalmerio.android.R;
import com.zalmerio.android.ui.main.widget.ChildLiveTabs;

import java.util.List;

import base.widget.fragment.adapter.SimpleFragmentPagerAdapter;

/**
 * The home page's live lists, one a tab of {@link ChildLiveTabs} and in its order.
 */
public class HomePagerAdapter extends SimpleFragmentPagerAdapter {

    /**
     * The pages come from liveTabs alone, so their count and order match the tabs that object was
     * built with.
     */
    public HomePagerAdapter(FragmentManager fm, boolean celebOn, boolean risingStarOn, boolean gameOn, boolean partyHallOn, ChildLiveTabs liveTabs) {
        super(fm, createPages(liveTabs.getTabIds()));
    }

    /**
     * Index i holds the page for tabIds.get(i), so a tab's position is also its page's position.
     */
    private static Fragment[] createPages(List<Integer> tabIds) {
        Fragment[] pages = new Fragment[tabIds.size()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = createPage(tabIds.get(i));
        }
        return pages;
    }

    /**
     * Each known tab id maps to its list fragment. The hot tab id, and any id not listed here,
     * falls through to the hot list.
     */
    private static Fragment createPage(int tabId) {
        if (tabId == R.id.live_tab_type_following) {
            return new FollowLiveListFragment();
        } else if (tabId == R.id.live_tab_type_game) {
            return new GameLiveListFragment();
        } else if (tabId == R.id.live_tab_type_party) {
            return new UnionhallLiveListFragment();
        } else if (tabId == R.id.live_tab_type_celeb) {
            return new CelebLiveListFragment();
        } else if (tabId == R.id.live_tab_type_rising_star) {
            return new RisingStarLiveListFragment();
        }
        return new HotLiveListFragment();
    }

    /** The page at that position; null outside the pages (such as -1 before the first). */
    @Nullable
    public Fragment getFragmentAt(int position) {
        // With 4 pages, positions 0 to 3 go to getItem; 4 and -1 give null without calling it.
        return position >= 0 && position < getCount() ? getItem(position) : null;
    }
}
