/* Stand-in for the mini-game library's protocol model (not in the tree; the game server is not rebuilt): one bet, its area and amount. */
package com.lanvalix.micogame.model.bean;

public class BetElement {
    public long betId;
    public long betPoint;
}
