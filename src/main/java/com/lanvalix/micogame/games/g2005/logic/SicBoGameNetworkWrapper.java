/*
 * Static gateway that sends the Sic Bo game's balance, single-bet, award and repeat-bet requests
 * through GameNetworkService. setListener must be called first; the controller does this during
 * resource init. Each request method reads the listener from a weak reference. If no listener is
 * set or it has been collected, the method logs an error and sends nothing. Game, anchor, live and
 * room ids are read from the MCGameImpl singleton on every call.
 */
package com.lanvalix.micogame.games.g2005.logic;

import com.lanvalix.micogame.gamelib.MCGameImpl;
import com.lanvalix.micogame.model.bean.BetElement;
import com.lanvalix.micogame.model.bean.g1005.SicSelector;
import com.lanvalix.micogame.network.GameNetworkService;
import com.lanvalix.micogame.network.NetworkMessageListener;

import lib.common.log.core.GameLog;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 封装所有的网络请求
 */
public class SicBoGameNetworkWrapper {
    private static final String TAG = "SicBoGameNetworkWrapper";

    /**
     * Weak, so this static field does not keep the controller alive after it is released.
     */
    private static WeakReference<NetworkMessageListener> listenerWeakReference;

    public static void setListener(NetworkMessageListener listener) {
        // Replaces any earlier listener; only the last one set receives replies.
        listenerWeakReference = new WeakReference<>(listener);
    }

    /*
        刷新余额
     */
    public static void updateBalance() {
        if (listenerWeakReference == null || listenerWeakReference.get() == null) {
            GameLog.logger.e(TAG, "listener not set or null");
            return;
        }
        GameNetworkService.updateBalance(
                listenerWeakReference.get(),
                MCGameImpl.getInstance().getGameId(),
                MCGameImpl.getInstance().getAnchorId());
    }


    /*
        单个下注
     */
    public static void bet(long roundId, int selector, long point) {
        if (listenerWeakReference == null || listenerWeakReference.get() == null) {
            GameLog.logger.e(TAG, "listener not set or null");
            return;
        }
        // selector and point are forwarded unchanged, with the live and room ids added after them.
        GameNetworkService.simpleBet(
                listenerWeakReference.get(),
                MCGameImpl.getInstance().getGameId(),
                MCGameImpl.getInstance().getAnchorId(),
                roundId,
                selector,
                point,
                MCGameImpl.getInstance().getLiveId(),
                MCGameImpl.getInstance().getRoomId());
    }

    /*
        申请派彩
     */
    public static void reqRevealAward(long roundId) {
        if (listenerWeakReference == null || listenerWeakReference.get() == null) {
            GameLog.logger.e(TAG, "listener not set or null");
            return;
        }
        // The award request goes out as a channel message that carries the kApplyAward code and no
        // payload.
        SicSelector selector = SicSelector.kApplyAward;
        GameNetworkService.channelMessage(
                listenerWeakReference.get(),
                MCGameImpl.getInstance().getGameId(),
                MCGameImpl.getInstance().getAnchorId(),
                roundId,
                selector.code,
                null);
    }

    /**
     * Sends all repeated bets in one multiBet call; the list has the shape that
     * SicBoGameState.dumpRepeatElements builds, and sumOfPoint is passed through as given rather
     * than summed from the list here.
     */
    public static void repeat(long sumOfPoint, List<BetElement> betElementList) {
        if (listenerWeakReference == null || listenerWeakReference.get() == null) {
            GameLog.logger.e(TAG, "listener not set or null");
            return;
        }
        GameNetworkService.multiBet(listenerWeakReference.get(),
                MCGameImpl.getInstance().getGameId(),
                MCGameImpl.getInstance().getAnchorId(),
                MCGameImpl.getInstance().getLiveId(),
                MCGameImpl.getInstance().getRoomId(),
                sumOfPoint,
                SicBoGameState.defaultState().getCurrentBettingRankValue(),
                SicBoGameState.defaultState().getCurrentBettingRank(),
                betElementList);
    }


}
