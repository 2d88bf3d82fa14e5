/* Stand-in (see GameController): the past rounds of the room's game. */
package com.live.game;

public class LiveGameHistory {
}
