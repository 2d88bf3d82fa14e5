package com.lanvalix.md.noble.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvalix.data.user.model.Title;
import com.lanvalix.md.noble.NobleRankFragment;
import com.lanvalix.md.noble.core.NobleDataCenter;

import libx.android.design.viewpager.tablayout.LibxTabLayout;

/**
 * The noble centre's pages, one a noble rank from knight to king; a page's tab is known by the
 * rank's code.
 */
public class NobleTabAdapter extends FragmentPagerAdapter implements LibxTabLayout.TabViewProvider {

    private static final Title[] RANKS = {Title.Knight, Title.Baron, Title.Viscount, Title.Earl, Title.Marquess,
            Title.Duke, Title.King};

    public NobleTabAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return NobleRankFragment.newInstance(RANKS[position].code);
    }

    @Override
    public int getCount() {
        return RANKS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return NobleDataCenter.getNobleTitle(RANKS[position]);
    }

    /** The rank code of the page, -1 for none. */
    @Override
    public int getTabId(int position) {
        return position >= 0 && position < RANKS.length ? RANKS[position].code : -1;
    }

    /** The rank code of the page at that index, -1 for none. */
    public int getTabIdForPage(int pageIndex) {
        return getTabId(pageIndex);
    }

    @Override
    public void onTabCreated(@NonNull View tabView, int position) {
    }
}
