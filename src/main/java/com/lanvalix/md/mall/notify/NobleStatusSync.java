package com.lanvalix.md.mall.notify;

/**
 * Tells the pages that show the user's nobles to show them again, for a rank (an invalid rank,
 * such as 0: every rank).
 */
public class NobleStatusSync {

    public static void sync(int rank) {
        new NobleStatusChangedEvent(rank).post();
    }
}
