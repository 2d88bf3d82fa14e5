/*
 * Stand-in for the mini-game library's core (not in the tree; the engine and the game server are not
 * rebuilt, README): it starts the native game whose id the room's host gives (GameController.joinRoom),
 * keeps that game's room, anchor and user, and hands the game's requests to the host back to it.
 */
package com.lanvalix.micogame.gamelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.lanvalix.joystick.core.JKWindow;
import com.lanvalix.micogame.games.MCGameId;
import com.lanvalix.micogame.games.SinglePlayerGameViewController;
import com.lanvalix.micogame.games.g2003.MinionGameViewController;
import com.lanvalix.micogame.games.g2005.SicBoGameViewController;

import lib.common.log.core.GameLog;

public class MCGameImpl {
    private static final String TAG = "MCGameImpl";
    private static final MCGameImpl INSTANCE = new MCGameImpl();

    /** What a running game asks of the room that hosts it. */
    public interface Host {
        void onExchangeSilverCoin();
    }

    private Context context;
    private Host host;
    private int gameId;
    private long uid;
    private long anchorId;
    private long roomId;
    private String liveId = "";
    private long silverCoin;
    private SinglePlayerGameViewController controller;

    public static MCGameImpl getInstance() {
        return INSTANCE;
    }

    /** Starts the game with that id in a new window; null (and no game) for an id without a native game. */
    public SinglePlayerGameViewController enterGame(Context context, int gameId, long uid, long anchorId, long roomId,
                                                    String liveId, Host host) {
        exitGame();
        SinglePlayerGameViewController created = createController(gameId);
        if (created == null) {
            GameLog.logger.w(TAG, "no native game for id", gameId);
            return null;
        }
        this.context = context.getApplicationContext();
        this.gameId = gameId;
        this.uid = uid;
        this.anchorId = anchorId;
        this.roomId = roomId;
        this.liveId = liveId == null ? "" : liveId;
        this.host = host;
        new JKWindow(this.context);
        controller = created;
        created.start();
        return created;
    }

    public void exitGame() {
        if (controller != null) {
            controller.stop();
            controller = null;
        }
        host = null;
    }

    private static SinglePlayerGameViewController createController(int gameId) {
        if (gameId == MCGameId.SicBo2005.code) {
            return new SicBoGameViewController();
        }
        if (gameId == MCGameId.Minion2003.code) {
            return new MinionGameViewController();
        }
        return null;
    }

    public SinglePlayerGameViewController getCurrentController() {
        return controller;
    }

    public void requestExchangeSilverCoin() {
        if (host != null) {
            host.onExchangeSilverCoin();
        }
    }

    /** A game set of that cost failed with that MCStatusCode; the room's host has no answer for it. */
    public void sendGameOneSetError(int cost, int statusCode) {
        GameLog.logger.w(TAG, "game set failed, cost:", cost, "status:", statusCode);
    }

    /** The user's silver coins, as the game server last told them. */
    public long getSilverCoin() {
        return silverCoin;
    }

    public void setSilverCoin(long silverCoin) {
        this.silverCoin = silverCoin;
    }

    /** The game's own settings, kept across its sessions. */
    public SharedPreferences getPreferences() {
        return context == null ? null : context.getSharedPreferences("micogame_" + gameId, Context.MODE_PRIVATE);
    }

    public void showToast(int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    /** The game runs in a live room (the room has a stream), not on a game page of its own. */
    public boolean isInLiveHouse() {
        return !liveId.isEmpty();
    }

    public Context getContext() {
        return context;
    }

    public int getGameId() {
        return gameId;
    }

    public long getUid() {
        return uid;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getLiveId() {
        return liveId;
    }
}
