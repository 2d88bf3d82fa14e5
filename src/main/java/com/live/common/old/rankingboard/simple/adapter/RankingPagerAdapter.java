/*
 * Serves the given fragments to a pager by position and counts them. It keeps the caller's list
 * rather than a copy, so changes to that list change the pages.
 */
package com.live.common.old.rankingboard.simple.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import base.widget.fragment.pager.BaseFragmentPagerAdapter;

/**
 * A board's pages, in their order.
 */
public class RankingPagerAdapter extends BaseFragmentPagerAdapter {

    private final List<Fragment> fragments;

    public RankingPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
