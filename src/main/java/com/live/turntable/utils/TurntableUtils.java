package com.live.turntable.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The super winner (turntable) settings the server gives: the entrance fees and player counts a
 * presenter picks from.
 */
public class TurntableUtils {

    private static List<Integer> entranceFees = new ArrayList<>();
    private static List<Integer> maxPlayers = new ArrayList<>();

    public static synchronized void saveSuperWinnerConfig(List<Integer> fees, List<Integer> players) {
        entranceFees = fees == null ? new ArrayList<>() : new ArrayList<>(fees);
        maxPlayers = players == null ? new ArrayList<>() : new ArrayList<>(players);
    }
}
