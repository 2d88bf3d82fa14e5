/* Stand-in for the mini-game library's network (not in the tree; the game server is not rebuilt): who a game request answers. */
package com.lanvalix.micogame.network;

public interface NetworkMessageListener {
}
