/*
 * Pins the board type of this abstract room ranking list to 197, declared final so no subclass can
 * change it.
 */
package com.live.common.old.rankingboard.room.fragments.second;

import com.live.common.old.rankingboard.room.fragments.RoomRankingBoardListFragment;

public abstract class RoomRbThisTimeListFragment<T> extends RoomRankingBoardListFragment<T> {
    @Override
    protected final int getBoardType() {
        return 197;
    }
}
