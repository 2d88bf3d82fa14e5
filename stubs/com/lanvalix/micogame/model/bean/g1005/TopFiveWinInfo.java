/* Stand-in for the mini-game library's protocol model (see BetElement): one of a Sic Bo round's top five players and his win. */
package com.lanvalix.micogame.model.bean.g1005;

public class TopFiveWinInfo {
    public long uid;
    public long totalBonus;
}
