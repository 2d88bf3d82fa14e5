/* Stand-in for the mini-game library's network (not in the tree; the game server is not rebuilt): a game answer's error codes. */
package com.lanvalix.micogame.network;

public enum MCGameError {
    Ok(0),
    Failed(1);

    public final int code;

    MCGameError(int code) {
        this.code = code;
    }
}
