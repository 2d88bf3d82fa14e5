/* Stand-in for the mini-game library's game ids (not in the tree): the native games of the tree, by the number of their package. */
package com.lanvalix.micogame.games;

public enum MCGameId {
    Minion2003(2003),
    SicBo2005(2005);

    public final int code;

    MCGameId(int code) {
        this.code = code;
    }
}
