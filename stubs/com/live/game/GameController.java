/*
 * Stand-in for the game room's host of the native mini games: the games run on the mini-game engine
 * (com/lanvalix/micogame on joystick's GLES renderer) against the game server, neither of which is
 * rebuilt (README). It keeps the room's game, its connection and its last state for the page that
 * hosts it, and shows no game in the root view.
 */
package com.live.game;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import base.syncbox.model.live.RoomIdentityEntity;

public class GameController {

    public interface Listener {
        void onGameStart();

        void onTimeout(long timeout);

        void onHistoryLoaded(LiveGameHistory history);

        void onGameNotice();

        void onGameResultReceived(GameResult result);

        void onExchangeClick();
    }

    private final Activity activity;
    private final ViewGroup rootView;
    private final List<Listener> listeners = new ArrayList<>();
    private int gameId;
    private RoomIdentityEntity identity;
    private boolean connected;
    private int stateCode;
    private long stateValue;

    public GameController(Activity activity, ViewGroup rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void joinRoom(int gameId, RoomIdentityEntity identity, String extra, int mode) {
        this.gameId = gameId;
        this.identity = identity;
    }

    public void leaveRoom(long uid, Object callback) {
        identity = null;
    }

    public void destroy() {
        listeners.clear();
        rootView.removeAllViews();
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void onStateChanged(int stateCode, long stateValue) {
        this.stateCode = stateCode;
        this.stateValue = stateValue;
    }

    public void refreshCoins() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
