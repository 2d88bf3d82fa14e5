/*
 * Holds the local Sic Bo session: a dice history capped at 30, the betting switch, the
 * compensation config, the round rank with its total bet, and per-bet-id point totals used for
 * repeat betting. One lazily created instance is shared through defaultState. Betting records go
 * through a cycle. recordBettingAction and repeatTriggered add into the current map.
 * resetRepeatFlag, called at round start, copies a non-empty current map into the previous map and
 * then empties the current map. dumpRepeatElements turns the previous map into a bet list.
 * Recording any bet turns repeat off until the next resetRepeatFlag.
 */
package com.lanvalix.micogame.games.g2005.logic;

import android.util.LongSparseArray;

import com.lanvalix.micogame.model.bean.BetElement;
import com.lanvalix.micogame.model.bean.CompensationConfigRsp;
import com.lanvalix.micogame.model.bean.g1005.DiceResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏本地运行状态
 */

public class SicBoGameState {
    private static final String TAG = "SicBoGameState";

    /**
     * Null until the first defaultState call, and again after clear.
     */
    private static SicBoGameState gState;

    private List<DiceResult> historyList;

    private boolean bettingEnable;

    /**
     * Bet id to total points for the last round that had any bets; this is the source for repeat
     * betting.
     */
    private LongSparseArray<Long> prevBettingRecords;
    /**
     * Bet id to total points placed so far in the current round.
     */
    private LongSparseArray<Long> currentBettingRecords;

    private CompensationConfigRsp compensationConfigRsp;

    /**
     * 当前回合次序
     */
    private int currentBettingRank = 0;
    /**
     * 当前回合 总下注值
     */
    private long currentBettingRankValue = 0L;


    /**
     * 可以重复下注
     */
    private boolean repeatFlag;

    private SicBoGameState() {
        historyList = new ArrayList<>();
        prevBettingRecords = new LongSparseArray<>();
        currentBettingRecords = new LongSparseArray<>();
    }

    public static SicBoGameState defaultState() {
        if (gState == null) {
            // Double-checked lock, so when first calls race only one instance is created.
            synchronized (SicBoGameState.class) {
                if (gState == null) {
                    gState = new SicBoGameState();
                }
            }
        }
        return gState;
    }

    public static void clear() {
        // Holders of the old reference keep its data; the next defaultState call builds a new,
        // empty instance.
        gState = null;
    }

    public void setCurrentBettingRank(int currentBettingRank) {
        this.currentBettingRank = currentBettingRank;
    }

    public void setCurrentBettingRankValue(long currentBettingRankValue) {
        this.currentBettingRankValue = currentBettingRankValue;
    }

    public int getCurrentBettingRank() {
        return currentBettingRank;
    }

    public long getCurrentBettingRankValue() {
        return currentBettingRankValue;
    }


    public void addHistory(List<DiceResult> results) {
        // A null or empty list leaves the existing history in place rather than wiping it.
        if (results == null || results.isEmpty()) {
            return;
        }
        //清除列表
        historyList.clear();
        // Replaces the whole history; with 35 results, the loop below drops the first 5 and keeps
        // the last 30.
        historyList.addAll(results);
        //容错保护,最多30个列表
        while (historyList.size() > 30) {
            historyList.remove(0);
        }
    }

    public void addHistory(DiceResult result) {
        if (result == null) {
            return;
        }
        // New results go at the end, so the trimming below drops the oldest from the front.
        historyList.add(result);

        //容错保护,最多30个列表
        while (historyList.size() > 30) {
            historyList.remove(0);
        }
    }

    /**
     * 获取格式化的历史记录
     */
    public List<Integer> dumpHistory() {
        List<Integer> historiesRepeat = new ArrayList<>();
        for (DiceResult result : historyList) {
            // Packs the three dice into one number, 1000 + d1*100 + d2*10 + d3; for example, dice
            // 3, 5, 6 give 1356.
            int dice = 1000 + result.diceOne * 100 + result.diceTwo * 10 + result.diceThree;
            // Inserting at index 0 reverses the stored order, so the returned list is newest
            // first.
            historiesRepeat.add(0, dice);
        }
        return historiesRepeat;
    }

    public void setBettingEnable(boolean bettingEnable) {
        this.bettingEnable = bettingEnable;
    }

    /**
     * 下注是否开启
     */
    public boolean isBettingEnable() {
        return bettingEnable;
    }

    /**
     * 是否可以重复下注
     */
    public boolean isRepeatEnable() {
        // Repeat needs both the flag set at round start and at least one bet kept from a previous
        // round.
        if (!repeatFlag) {
            return false;
        }
        if (prevBettingRecords.size() > 0) {
            return true;
        }
        return false;
    }



    /**
     * 将注单列表转成list
     */
    public List<BetElement> dumpRepeatElements() {
        // Returns null, not an empty list, when there are no previous bets.
        if (prevBettingRecords == null || prevBettingRecords.size() <= 0) {
            return null;
        }
        List<BetElement> repeatElementList = new ArrayList<>();
        for (int i = 0; i < prevBettingRecords.size(); i++) {
            long betId = prevBettingRecords.keyAt(i);
            BetElement element = new BetElement();
            element.betId = betId;
            element.betPoint = prevBettingRecords.get(betId);
            repeatElementList.add(element);
        }
        return repeatElementList;
    }


    public void setCompensationConfigRsp(CompensationConfigRsp compensationConfigRsp) {
        this.compensationConfigRsp = compensationConfigRsp;
    }

    public CompensationConfigRsp getCompensationConfigRsp() {
        return compensationConfigRsp;
    }

    /**
     * 记录下注动作，负责下注回包累加，用于重复下注
     */
    public void recordBettingAction(BetElement betElement) {
        if (betElement == null) {
            return;
        }
        // Any new bet in this round disables repeat until resetRepeatFlag runs again.
        repeatFlag = false;
        Long curValue = currentBettingRecords.get(betElement.betId);
        if (curValue == null) {
            curValue = 0L;
        }
        // Totals add up per bet id: bets of 100 and then 50 on the same id store 150.
        curValue += betElement.betPoint;
        currentBettingRecords.put((int) betElement.betId, curValue);
    }

    /**
     * 重复触发后，调用此方法，累加操作
     */
    public void repeatTriggered() {
        // Adds the previous round's totals onto this round's; for example, 200 kept and 50 already
        // placed on one id gives 250. The previous map and the flag are left unchanged.
        for (int i = 0; i < prevBettingRecords.size(); i++) {
            long keyID = prevBettingRecords.keyAt(i);
            long betPoint = prevBettingRecords.get(keyID);
            Long origPoint = currentBettingRecords.get(keyID);
            if (origPoint == null) {
                origPoint = 0L;
            }
            origPoint += betPoint;
            currentBettingRecords.put(keyID, origPoint);
        }
    }

    /**
     * 游戏开始的时候，调用此方法，标记可以进行重复下注
     */
    public void resetRepeatFlag() {
        repeatFlag = true;
        // The previous map is replaced only when this round had bets, so a round with no bets
        // keeps the earlier round available for repeat.
        if (currentBettingRecords.size() > 0) {
            prevBettingRecords.clear();
            for (int i = 0; i < currentBettingRecords.size(); i++) {
                long betId = currentBettingRecords.keyAt(i);
                long point = currentBettingRecords.get(betId);
                prevBettingRecords.put(betId, point);
            }
        }
        // The current map is always emptied, ready for the new round.
        currentBettingRecords.clear();
    }

}
