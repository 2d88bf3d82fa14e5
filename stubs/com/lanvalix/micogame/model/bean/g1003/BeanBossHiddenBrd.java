/* Stand-in for the mini-game library's protocol model of the bean game, 2003 (see BetElement): the boss leaves, beaten or not, and who won the jackpot. */
package com.lanvalix.micogame.model.bean.g1003;

import com.lanvalix.micogame.model.bean.GameUserInfo;

public class BeanBossHiddenBrd {
    public long bossId;
    public boolean bossDead;
    public long myBonus;
    public GameUserInfo winner;
    public long winnerBonus;
    public long jackpotPool;
    public long leftTime;

    @Override
    public String toString() {
        return "BeanBossHiddenBrd{bossId=" + bossId + ", bossDead=" + bossDead + ", myBonus=" + myBonus
                + ", winnerBonus=" + winnerBonus + ", jackpotPool=" + jackpotPool + "}";
    }
}
