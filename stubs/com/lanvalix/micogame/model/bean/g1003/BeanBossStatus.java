/* Stand-in for the mini-game library's protocol model of the bean game, 2003 (see BetElement): the boss's state. */
package com.lanvalix.micogame.model.bean.g1003;

public enum BeanBossStatus {
    kHidden(0),
    kShowing(1);

    public final int code;

    BeanBossStatus(int code) {
        this.code = code;
    }
}
