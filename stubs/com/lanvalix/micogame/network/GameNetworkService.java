/*
 * Stand-in for the mini-game library's connection to the game server (not in the tree; the game server is
 * not rebuilt, README): there is no game server to take a request, so each one is logged and goes nowhere.
 */
package com.lanvalix.micogame.network;

import com.lanvalix.micogame.model.bean.BetElement;

import java.util.List;

import lib.common.log.core.GameLog;

public class GameNetworkService {
    private static final String TAG = "GameNetworkService";

    private static void unsent(String request, int gameId, long anchorId) {
        GameLog.logger.w(TAG, "no game server for", request, "game:", gameId, "anchor:", anchorId);
    }

    public static void updateBalance(NetworkMessageListener listener, int gameId, long anchorId) {
        unsent("updateBalance", gameId, anchorId);
    }

    public static void simpleBet(NetworkMessageListener listener, int gameId, long anchorId, long roundId,
                                 int selector, long point, String liveId, long roomId) {
        unsent("simpleBet", gameId, anchorId);
    }

    public static void channelMessage(NetworkMessageListener listener, int gameId, long anchorId, long roundId,
                                      int selector, byte[] data) {
        unsent("channelMessage", gameId, anchorId);
    }

    public static void multiBet(NetworkMessageListener listener, int gameId, long anchorId, String liveId, long roomId,
                                long sumOfPoint, long rankValue, int rank, List<BetElement> bets) {
        unsent("multiBet", gameId, anchorId);
    }
}
