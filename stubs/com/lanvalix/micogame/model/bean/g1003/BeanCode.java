/* Stand-in for the mini-game library's protocol model of the bean game, 2003 (see BetElement): the game's error codes. */
package com.lanvalix.micogame.model.bean.g1003;

public enum BeanCode {
    SUCCESS(0),
    NOT_ENOUGH_COIN(1),
    JAKEPOT_SHOT_BY_OTHER(2),
    JAKEPOT_HIDDEN(3);

    public final int code;

    BeanCode(int code) {
        this.code = code;
    }
}
