/*
 * Stand-in for the game room's host of the native mini games: the games run on the mini-game engine
 * (com/lanvalix/micogame on joystick's GLES renderer) against the game server, neither of which is
 * rebuilt (README). It keeps the room's game, its connection and its last state for the page that
 * hosts it, and shows no game in the root view. Joining starts the game's native part, when the tree
 * has one for that id, through the mini-game library's stand-in (MCGameImpl); the game's requests to
 * the room (the silver-coin exchange) reach the listeners, and the page's pause, resume and reconnection
 * reach the game's events (EventDispatcher).
 */
package com.live.game;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import base.syncbox.model.live.RoomIdentityEntity;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.micogame.gamelib.EventDispatcher;
import com.lanvalix.micogame.gamelib.MCGameImpl;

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
        MCGameImpl.getInstance().enterGame(activity, gameId, ProfileSourceHelper.getSource(), identity.uin,
                identity.roomId, identity.streamId, () -> {
                    for (Listener listener : new ArrayList<>(listeners)) {
                        listener.onExchangeClick();
                    }
                });
    }

    public void leaveRoom(long uid, Object callback) {
        identity = null;
        MCGameImpl.getInstance().exitGame();
    }

    public void destroy() {
        MCGameImpl.getInstance().exitGame();
        listeners.clear();
        rootView.removeAllViews();
    }

    /** A connection back after a loss tells the running game ("RECONNECT"). */
    public void setConnected(boolean connected) {
        if (connected && !this.connected) {
            EventDispatcher.INSTANCE.dispatchEvent("RECONNECT");
        }
        this.connected = connected;
    }

    public void onStateChanged(int stateCode, long stateValue) {
        this.stateCode = stateCode;
        this.stateValue = stateValue;
    }

    public void refreshCoins() {
    }

    /** The page hidden or shown again: the running game hears it ("INVISIBLE", "VISIBLE"). */
    public void onPause() {
        EventDispatcher.INSTANCE.dispatchEvent("INVISIBLE");
    }

    public void onResume() {
        EventDispatcher.INSTANCE.dispatchEvent("VISIBLE");
    }
}
