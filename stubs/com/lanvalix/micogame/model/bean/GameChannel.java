/* Stand-in for the mini-game library's protocol model (see BetElement): a game's channel message, its game, selector and data. */
package com.lanvalix.micogame.model.bean;

public class GameChannel {
    public int gameId;
    public int selector;
    public byte[] data;
}
