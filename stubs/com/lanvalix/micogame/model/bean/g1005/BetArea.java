/* Stand-in for the mini-game library's protocol model (see BetElement): the Sic Bo table's betting areas. */
package com.lanvalix.micogame.model.bean.g1005;

public enum BetArea {
    kBetSmall(0),
    kBetBig(1),
    kBetPanther(2);

    public final int code;

    BetArea(int code) {
        this.code = code;
    }
}
