/*
 * Reports board type 0 to the base list fragment; unlike the daily and weekly variants, this
 * override is not final, so subclasses may still replace it.
 */
package com.live.common.old.rankingboard.platform.fragments.second;

import com.live.common.old.rankingboard.platform.fragments.PlatformRankingBoardListFragment;

/**
 * <pre>
 *     desc   : 小时榜
 * </pre>
 */
public abstract class PlatformRbHourListFragment extends PlatformRankingBoardListFragment {


    @Override
    protected int getBoardType() {
        return 0;
    }
}
