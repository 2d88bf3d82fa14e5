/*
 * Holds game 2003's per-session state as a lazily made singleton: the room's bet ranks, the chosen
 * rank index and the auto-fire settings, which are themselves made on first use. clear() drops the
 * instance, so the next defaultState() starts empty.
 */
package com.lanvalix.micogame.games.g2003.logic;

import java.util.ArrayList;
import java.util.List;

/**
 * The session's state of game 2003: the bet ranks the room gave, the rank chosen and the auto-fire
 * settings. clear() drops it when the game closes.
 */
public class MinionGameState {
    private static MinionGameState instance;

    private final List<Long> bettingRanks = new ArrayList<>();
    private int currentBettingRank;
    private MinionAutomata automata;

    /**
     * Synchronized with clear(), so callers asking at once share one instance.
     */
    public static synchronized MinionGameState defaultState() {
        if (instance == null) {
            instance = new MinionGameState();
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    /**
     * Made on first use, so the saved settings are read from the preferences once per state
     * instance.
     */
    public static MinionAutomata getMoleAutomata() {
        MinionGameState state = defaultState();
        if (state.automata == null) {
            state.automata = new MinionAutomata();
        }
        return state.automata;
    }

    public void setBettingRanks(List<Long> ranks) {
        bettingRanks.clear();
        // A null list leaves the ranks empty; the elements are copied, so later changes to the
        // caller's list do not show here.
        if (ranks != null) {
            bettingRanks.addAll(ranks);
        }
    }

    public List<Long> getBettingRanks() {
        return bettingRanks;
    }

    public int getCurrentBettingRank() {
        return currentBettingRank;
    }

    public void setCurrentBettingRank(int index) {
        currentBettingRank = index;
    }
}
