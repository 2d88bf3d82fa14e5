/*
 * Builds the room board's three pages once, in the order diamonds, hearts, shares, and returns
 * those same instances for each position. Only the diamonds page is given the uin, before any page
 * is shown.
 */
package com.live.common.old.rankingboard.room.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.widget.fragment.pager.BaseFragmentPagerAdapter;

import com.live.common.old.rankingboard.room.fragments.RoomRankingBoardFragment;
import com.live.common.old.rankingboard.room.fragments.first.RoomRbDiamondsFragment;
import com.live.common.old.rankingboard.room.fragments.first.RoomRbHeartsFragment;
import com.live.common.old.rankingboard.room.fragments.first.RoomRbSharesFragment;

/**
 * The room board's pages: diamonds (the presenter uin's), hearts, shares; the one positions[0]
 * names opens on its inner page positions[1].
 */
public class RoomRankingBoardPagerAdapter extends BaseFragmentPagerAdapter {

    private final RoomRankingBoardFragment[] pages;

    public RoomRankingBoardPagerAdapter(FragmentManager fm, int[] positions, long uin) {
        super(fm);
        RoomRbDiamondsFragment diamonds = new RoomRbDiamondsFragment();
        diamonds.setTargetUid(uin);
        pages = new RoomRankingBoardFragment[]{diamonds, new RoomRbHeartsFragment(), new RoomRbSharesFragment()};
        // Only an in-range page index sets an opening inner page. For example, positions {1, 2}
        // opens hearts on its inner page 2, while {-1, x} or {3, x} leaves every page on its own
        // default. positions[1] is read only in the in-range case.
        if (positions[0] >= 0 && positions[0] < pages.length) {
            pages[positions[0]].setDefaultPosition(positions[1]);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
