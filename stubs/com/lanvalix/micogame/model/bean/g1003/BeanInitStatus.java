/* Stand-in for the mini-game library's protocol model of the bean game, 2003 (see BetElement): the game's state on entering. */
package com.lanvalix.micogame.model.bean.g1003;

public class BeanInitStatus {
    public long firstBetIndex;
    public int bossStatus;
    public long jackpotPool;
    public long bossId;
    public long leftTime;
}
