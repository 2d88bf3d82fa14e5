package com.live.common.old.rankingboard.room;

/**
 * The room ranking board's requests, made by its lists for their page (pageTag): boardType 197
 * is this live, 198 the month (the total for hearts and shares), 199 the day; dayNumber is the page.
 */
public interface RoomRankingBoardCallback {

    void onCoinsRankClick(Object pageTag, int boardType, int dayNumber);

    void onHeartRankClick(Object pageTag, int boardType, int dayNumber);

    void onShareRankClick(Object pageTag, int boardType, int dayNumber);
}
