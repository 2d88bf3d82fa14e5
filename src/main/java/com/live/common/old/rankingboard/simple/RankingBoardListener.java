package com.live.common.old.rankingboard.simple;

/**
 * A board's screen, told which page of the board is in sight.
 */
public interface RankingBoardListener {

    void onPageSelected(int position);
}
