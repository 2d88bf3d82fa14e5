/*
 * Pins the board type that the base list fragment reads at 1, and the override is final, so
 * subclasses cannot change it.
 */
package com.live.common.old.rankingboard.platform.fragments.second;

import com.live.common.old.rankingboard.platform.fragments.PlatformRankingBoardListFragment;

/**
 * <pre>
 *     desc   : 每日榜单
 * </pre>
 */
public abstract class PlatformRbDailyListFragment extends PlatformRankingBoardListFragment {

    @Override
    protected final int getBoardType() {
        return 1;
    }
}
