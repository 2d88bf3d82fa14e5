/*
 * Pins the board type of this abstract room ranking list to 199; unlike its siblings, subclasses
 * may still override it.
 */
package com.live.common.old.rankingboard.room.fragments.second;

import com.live.common.old.rankingboard.room.fragments.RoomRankingBoardListFragment;

public abstract class RoomRbDailyListFragment<T> extends RoomRankingBoardListFragment<T> {

    @Override
    protected int getBoardType() {
        return 199;
    }
}
