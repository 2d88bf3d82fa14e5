package com.live.common.old.rankingboard.platform.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.widget.fragment.pager.BaseFragmentPagerAdapter;

import com.live.common.old.rankingboard.platform.fragments.PlatformRankingBoardFragment;
import com.live.common.old.rankingboard.platform.fragments.first.PlatformRbCoinsFragment;
import com.live.common.old.rankingboard.platform.fragments.first.PlatformRbDiamondsFragment;
import com.live.common.old.rankingboard.platform.fragments.first.PlatformRbFollowersFragment;

/**
 * The platform board's pages: diamonds, coins, followers; the first one shown opens on the time
 * page that the positions give (positions[0]: the page, positions[1]: its time page).
 */
public class PlatformRankingPagerAdapter extends BaseFragmentPagerAdapter {

    private final PlatformRankingBoardFragment[] pages = {new PlatformRbDiamondsFragment(), new PlatformRbCoinsFragment(), new PlatformRbFollowersFragment()};

    public PlatformRankingPagerAdapter(FragmentManager fm, int[] positions) {
        super(fm);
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
