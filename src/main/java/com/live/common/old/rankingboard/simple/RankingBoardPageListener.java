package com.live.common.old.rankingboard.simple;

/**
 * A board's host, told the inner page selected (as the TabController its lists look for).
 */
public interface RankingBoardPageListener extends TabController {

    void onPageChanged(int position);

    @Override
    default void onRankingPageSelected(int position) {
        onPageChanged(position);
    }
}
