/* Stand-in (see GameController): a round's result of the room's game. */
package com.live.game;

public class GameResult {
}
