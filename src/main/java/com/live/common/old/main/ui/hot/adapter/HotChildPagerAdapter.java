/*
 * Builds one page fragment per tab config in the constructor and keeps both lists in the same
 * order, so one position indexes a tab's title, its id and its page alike. The pager takes pages
 * from getItem, and the tab layout takes titles and ids from the tab list. getFragment lets
 * callers reach a page without risking an index error. A null tab list gives an adapter with no
 * pages.
 */
package com.live.common.old.main.ui.hot.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import base.sys.strategy.TabChildLiveHot;
import base.widget.fragment.pager.BaseFragmentPagerAdapter;

import com.live.common.old.main.ui.hot.fragment.HotClassifiedLivesFragment;

import libx.android.design.viewpager.tablayout.LibxTabLayout;

/**
 * The hot lives' tabs, a page of rooms each; a tab's id is its category code.
 */
public class HotChildPagerAdapter extends BaseFragmentPagerAdapter implements LibxTabLayout.TabViewProvider {

    private final List<TabChildLiveHot> tabs = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();

    public HotChildPagerAdapter(FragmentManager fm, @Nullable List<TabChildLiveHot> tabs) {
        super(fm);
        if (tabs != null) {
            for (TabChildLiveHot tab : tabs) {
                this.tabs.add(tab);
                pages.add(HotClassifiedLivesFragment.newInstance(tab));
            }
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Nullable
    public Fragment getFragment(int position) {
        // An out-of-range position, such as -1 or getCount(), gives null here, whereas getItem
        // throws IndexOutOfBoundsException.
        return position >= 0 && position < pages.size() ? pages.get(position) : null;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTabName();
    }

    @Override
    public void onTabCreated(@NonNull View tabView, int position) {
    }

    @Override
    public int getTabId(int position) {
        return tabs.get(position).getTabCode();
    }
}
