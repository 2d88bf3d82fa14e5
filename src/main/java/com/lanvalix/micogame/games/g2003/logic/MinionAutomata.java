package com.lanvalix.micogame.games.g2003.logic;

import android.content.SharedPreferences;

import com.lanvalix.micogame.gamelib.MCGameImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The auto-fire settings: on or off, the minion kinds it aims at (type - 1), whether it keeps to its
 * last target (mode 1) or picks at random (mode 0), and the time between shots. apply() keeps them in
 * the game's preferences, where the next session reads them.
 */
public class MinionAutomata {
    /** Kinds 0 to 3 are the minions, 4 the boss. */
    public static final int TARGET_KINDS = 5;

    private static final String PREF_ENABLED = "PREF_AUTOMATA_ENABLED";
    private static final String PREF_MODE = "PREF_AUTOMATA_MODE";
    private static final String PREF_INTERVAL = "PREF_AUTOMATA_INTERVAL";
    private static final String PREF_TARGETS = "PREF_AUTOMATA_TARGETS";
    private static final long DEFAULT_FIRE_INTERVAL = 500L;

    private boolean enabled;
    private int autoFireMode;
    private long currentFireInterval = DEFAULT_FIRE_INTERVAL;
    private final List<Integer> targetIndexList = new ArrayList<>();

    MinionAutomata() {
        SharedPreferences pref = MCGameImpl.getInstance().getPreferences();
        String targets = null;
        if (pref != null) {
            enabled = pref.getBoolean(PREF_ENABLED, false);
            autoFireMode = pref.getInt(PREF_MODE, 0);
            currentFireInterval = pref.getLong(PREF_INTERVAL, DEFAULT_FIRE_INTERVAL);
            targets = pref.getString(PREF_TARGETS, null);
        }
        if (targets == null) {
            for (int i = 0; i < TARGET_KINDS; i++) {
                targetIndexList.add(i);
            }
        } else if (!targets.isEmpty()) {
            for (String index : targets.split(",")) {
                targetIndexList.add(Integer.parseInt(index));
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getAutoFireMode() {
        return autoFireMode;
    }

    public long getCurrentFireInterval() {
        return currentFireInterval;
    }

    public List<Integer> getAutoFireTargetIndexList() {
        return targetIndexList;
    }

    /** Adds or removes a kind; the last kind stays, as auto-fire needs one. */
    public void toggleTarget(int index) {
        if (targetIndexList.contains(index)) {
            if (targetIndexList.size() > 1) {
                targetIndexList.remove(Integer.valueOf(index));
            }
        } else {
            targetIndexList.add(index);
        }
    }

    public void apply() {
        SharedPreferences pref = MCGameImpl.getInstance().getPreferences();
        if (pref == null) {
            return;
        }
        StringBuilder targets = new StringBuilder();
        for (Integer index : targetIndexList) {
            if (targets.length() > 0) {
                targets.append(',');
            }
            targets.append(index);
        }
        pref.edit().putBoolean(PREF_ENABLED, enabled).putInt(PREF_MODE, autoFireMode)
                .putLong(PREF_INTERVAL, currentFireInterval).putString(PREF_TARGETS, targets.toString()).apply();
    }
}
