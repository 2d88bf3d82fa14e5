/* Stand-in for the mini-game library's protocol model (see BetElement): the enter-room answer, the game's bet ranks and its own state message. */
package com.lanvalix.micogame.model.bean;

import java.util.List;

public class EnterGameRsp {
    public List<Long> betRanks;
    public byte[] state;
}
