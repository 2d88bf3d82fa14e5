/* Stand-in for the mini-game library's protocol model (see BetElement): a player of the game. */
package com.lanvalix.micogame.model.bean;

public class GameUserInfo {
    public long uid;
    public String userName;
    public String avatar;
}
