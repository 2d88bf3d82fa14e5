package com.live.inputpanel.util;

import android.os.SystemClock;

import base.sys.utils.PrefUtils;

/**
 * When the live room's phrase tips are due: a new user's guide shows once on this device; after
 * it, the tips count from the time record (nothing in the room records a message sent or received
 * since, so both timeouts count from it).
 */
public class PhraseGuideConfig {

    private static final String TAG_NEW_USER_GUIDE = "TAG_LIVE_PHRASE_NEW_USER_GUIDE";
    private static final long NO_SEND_TIMEOUT_MS = 30000L;
    private static final long NO_RECV_TIMEOUT_MS = 60000L;

    private static long timeRecord;

    public static boolean isNewUserPhraseGuide() {
        return !PrefUtils.isTagSet(TAG_NEW_USER_GUIDE);
    }

    public static void markNewUserGuideShown() {
        PrefUtils.saveFlag(TAG_NEW_USER_GUIDE);
    }

    public static void initTimeRecord() {
        timeRecord = SystemClock.elapsedRealtime();
    }

    public static boolean isNoSendTimeout() {
        return SystemClock.elapsedRealtime() - timeRecord >= NO_SEND_TIMEOUT_MS;
    }

    public static boolean isNoRecvTimeout() {
        return SystemClock.elapsedRealtime() - timeRecord >= NO_RECV_TIMEOUT_MS;
    }
}
