/* Stand-in for the mini-game library's protocol model of the bean game, 2003 (see BetElement): its channel messages' selectors. */
package com.lanvalix.micogame.model.bean.g1003;

public enum BeanSelector {
    kBossBetReq(1),
    kBossBetRsp(2);

    public final int code;

    BeanSelector(int code) {
        this.code = code;
    }
}
