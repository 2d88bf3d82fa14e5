/* Stand-in for the mini-game library's protocol model of the bean game, 2003 (see BetElement): the jackpot's new value. */
package com.lanvalix.micogame.model.bean.g1003;

public class BeanBossJackpotUpdateBrd {
    public long bossId;
    public long jackpotPool;

    @Override
    public String toString() {
        return "BeanBossJackpotUpdateBrd{bossId=" + bossId + ", jackpotPool=" + jackpotPool + "}";
    }
}
