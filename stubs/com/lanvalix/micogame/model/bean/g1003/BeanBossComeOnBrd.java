/* Stand-in for the mini-game library's protocol model of the bean game, 2003 (see BetElement): a boss comes on. */
package com.lanvalix.micogame.model.bean.g1003;

public class BeanBossComeOnBrd {
    public long bossId;
    public long jackpotPool;
    public long leftTime;

    @Override
    public String toString() {
        return "BeanBossComeOnBrd{bossId=" + bossId + ", jackpotPool=" + jackpotPool + ", leftTime=" + leftTime + "}";
    }
}
