/*
 * Sends game 2003's three requests, a balance refresh, a minion bet and a boss bet, through
 * GameNetworkService, with the game and anchor ids taken from MCGameImpl. Replies go to the one
 * listener given to setListener. Every request first resolves that listener and, when it was never
 * set or has been collected, logs an error and sends nothing.
 */
package com.lanvalix.micogame.games.g2003.logic;

import com.lanvalix.micogame.gamelib.MCGameImpl;
import com.lanvalix.micogame.model.bean.g1003.BeanSelector;
import com.lanvalix.micogame.model.protobuf.PbG1003;
import com.lanvalix.micogame.network.GameNetworkService;
import com.lanvalix.micogame.network.NetworkMessageListener;

import java.lang.ref.WeakReference;

import lib.common.log.core.GameLog;

/**
 * 封装所有的网络请求
 */
public class MinionGameNetworkWrapper {
    private static final String TAG = "MinionGameNetworkWrapper";

    /**
     * Held weakly so this static field does not keep a closed screen's listener alive; all
     * requests share it.
     */
    private static WeakReference<NetworkMessageListener> listenerWeakReference;

    public static void setListener(NetworkMessageListener listener) {
        // Each call replaces the previous listener, so only the latest one gets replies.
        listenerWeakReference = new WeakReference<>(listener);
    }

    private static NetworkMessageListener listener() {
        // Null both before any setListener call and after the listener has been garbage-collected.
        NetworkMessageListener listener = listenerWeakReference == null ? null : listenerWeakReference.get();
        if (listener == null) {
            GameLog.logger.e(TAG, "listener not set or null");
        }
        return listener;
    }

    /*
        刷新余额
     */
    public static void updateBalance() {
        NetworkMessageListener listener = listener();
        if (listener == null) {
            return;
        }
        GameNetworkService.updateBalance(listener, MCGameImpl.getInstance().getGameId(), MCGameImpl.getInstance().getAnchorId());
    }

    /**
     * A bet on the minion of that id: the id is the request's sequence, which the answer
     * (SimpleBetRsp.localSeq) gives back; the selector is the minion's type.
     */
    public static void getDaMole(long uuid, int type, long point) {
        NetworkMessageListener listener = listener();
        if (listener == null) {
            return;
        }
        MCGameImpl game = MCGameImpl.getInstance();
        // Unlike the other two requests, the minion bet also carries the live and room ids.
        GameNetworkService.simpleBet(listener, game.getGameId(), game.getAnchorId(), uuid, type, point,
                game.getLiveId(), game.getRoomId());
    }

    /** A bet on the boss, a channel message that the server answers with kBossBetRsp. */
    public static void getDaBowser(long bossId, long point) {
        NetworkMessageListener listener = listener();
        if (listener == null) {
            return;
        }
        // The boss bet is serialized as a protobuf BetBossReq and sent as raw bytes, tagged with
        // kBossBetReq's code.
        byte[] data = PbG1003.BetBossReq.newBuilder().setBossId(bossId).setBetPoint(point).build().toByteArray();
        GameNetworkService.channelMessage(listener, MCGameImpl.getInstance().getGameId(),
                MCGameImpl.getInstance().getAnchorId(), 0, BeanSelector.kBossBetReq.code, data);
    }
}
