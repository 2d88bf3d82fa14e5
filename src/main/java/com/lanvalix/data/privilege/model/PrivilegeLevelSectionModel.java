/*
 * Holds one group's level bounds, set through plain setters and saved with the group when
 * serialized; both start at 0 until set, and the setters accept any pair without comparing them.
 */
package com.lanvalix.data.privilege.model;

import java.io.Serializable;

/**
 * The level range ("level" min/max) that one group of privileges belongs to.
 */
public class PrivilegeLevelSectionModel implements Serializable {
    private int minLevel;
    private int maxLevel;

    public int getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    /**
     * Prints both bounds, so minLevel 1 and maxLevel 10 give
     * PrivilegeLevelSectionModel{minLevel=1, maxLevel=10}.
     */
    @Override
    public String toString() {
        return "PrivilegeLevelSectionModel{minLevel=" + minLevel + ", maxLevel=" + maxLevel + "}";
    }
}
