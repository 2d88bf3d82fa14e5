package com.live.inputpanel.util;

import android.os.SystemClock;

import com.lanvalix.md.dialog.ToastUtils;

import lib.basement.R;

/**
 * Checks a plain room message before it is sent: the same text again within ten seconds is
 * refused (with a toast).
 */
public class MessageChecker {

    private static final long REPEAT_INTERVAL_MS = 10_000;
    private static String lastContent;
    private static long lastTime;

    /** True when the message must not be sent. */
    public static synchronized boolean check(String content) {
        long now = SystemClock.elapsedRealtime();
        if (content.equals(lastContent) && now - lastTime < REPEAT_INTERVAL_MS) {
            ToastUtils.showToast(R.string.string_live_msg_repeated);
            return true;
        }
        lastContent = content;
        lastTime = now;
        return false;
    }
}
