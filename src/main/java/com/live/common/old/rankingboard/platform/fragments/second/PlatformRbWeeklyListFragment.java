/*
 * Reports board type 2 to the base list fragment; the override is final, so every subclass keeps
 * this board.
 */
package com.live.common.old.rankingboard.platform.fragments.second;

import com.live.common.old.rankingboard.platform.fragments.PlatformRankingBoardListFragment;

/**
 * <pre>
 *     desc   : 周榜
 * </pre>
 */
public abstract class PlatformRbWeeklyListFragment extends PlatformRankingBoardListFragment {

    @Override
    protected final int getBoardType() {
        return 2;
    }
}
