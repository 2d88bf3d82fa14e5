/* Stand-in (see GameController): a state change of the room's game, as the game server pushes it. */
package com.live.game;

public class GameStatePacket {
    public int stateCode;
    public long stateValue;
}
