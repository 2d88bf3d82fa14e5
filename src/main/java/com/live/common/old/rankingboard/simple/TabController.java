package com.live.common.old.rankingboard.simple;

/**
 * Told which page of a board's inner pager is selected.
 */
public interface TabController {

    void onRankingPageSelected(int position);
}
