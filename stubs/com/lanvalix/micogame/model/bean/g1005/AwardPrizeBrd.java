/* Stand-in for the mini-game library's protocol model (see BetElement): a Sic Bo round's award, its dice, the user's and the others' wins and the round's top five. */
package com.lanvalix.micogame.model.bean.g1005;

import java.util.List;

public class AwardPrizeBrd {
    public DiceResult result;
    public long myBonus;
    public long otherBonus;
    public List<TopFiveWinInfo> lastTopFive;
}
