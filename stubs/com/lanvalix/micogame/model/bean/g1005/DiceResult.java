/* Stand-in for the mini-game library's protocol model (see BetElement): a Sic Bo round's three dice and its winning areas. */
package com.lanvalix.micogame.model.bean.g1005;

import java.util.List;

public class DiceResult {
    public int diceOne;
    public int diceTwo;
    public int diceThree;
    public List<Integer> bonusArea;
}
