package com.live.turntable.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The super winner (turntable) settings the server gives: the entrance fees and player counts a
 * presenter picks from, and the ones he picked last (by their place in the lists). Before the
 * server has given any, a game costs 50 coins and takes 5 players.
 */
public class TurntableUtils {

    private static List<Integer> entranceFees = new ArrayList<>();
    private static List<Integer> maxPlayers = new ArrayList<>();

    public static synchronized void saveSuperWinnerConfig(List<Integer> fees, List<Integer> players) {
        entranceFees = fees == null ? new ArrayList<>() : new ArrayList<>(fees);
        maxPlayers = players == null ? new ArrayList<>() : new ArrayList<>(players);
    }

    private static int feeIndex;
    private static int maxPlayerIndex;

    public static synchronized List<Integer> getEntranceFees() {
        return entranceFees.isEmpty() ? Collections.singletonList(50) : new ArrayList<>(entranceFees);
    }

    public static synchronized List<Integer> getMaxPlayers() {
        return maxPlayers.isEmpty() ? Collections.singletonList(5) : new ArrayList<>(maxPlayers);
    }

    public static int feeIndex() {
        return feeIndex;
    }

    public static void saveFeeIndex(int index) {
        feeIndex = index;
    }

    public static int maxPlayerIndex() {
        return maxPlayerIndex;
    }

    public static void saveMaxPlayerIndex(int index) {
        maxPlayerIndex = index;
    }

    /** An index past the list gives its first value. */
    public static int feeValue(int index) {
        List<Integer> fees = getEntranceFees();
        return fees.get(index >= 0 && index < fees.size() ? index : 0);
    }

    public static int maxPlayerValue(int index) {
        List<Integer> players = getMaxPlayers();
        return players.get(index >= 0 && index < players.size() ? index : 0);
    }
}
