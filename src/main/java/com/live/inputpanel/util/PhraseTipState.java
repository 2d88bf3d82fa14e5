package com.live.inputpanel.util;

/** Whether the phrase tips are held back; each start of the tip timers clears it. */
public class PhraseTipState {

    private static boolean blocked;

    public static void reset() {
        blocked = false;
    }

    public static boolean isBlocked() {
        return blocked;
    }
}
