/* Stand-in for the mini-game library's protocol model of the bean game, 2003 (see BetElement): the answer to a bet on the boss. */
package com.lanvalix.micogame.model.bean.g1003;

public class BeanBetBossRsp {
    public int error;
    public long balance;
}
