package com.lanvalix.md.noble.model;

/**
 * A noble rank: whether it is sold (available) and whether its privileges open (active).
 */
public class NobleData {
    public final int level;
    public boolean available;
    public boolean active;

    public NobleData(int level, boolean available, boolean active) {
        this.level = level;
        this.available = available;
        this.active = active;
    }
}
