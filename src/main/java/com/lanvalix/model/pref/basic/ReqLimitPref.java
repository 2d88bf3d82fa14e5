package com.lanvalix.model.pref.basic;

import android.content.Context;

import base.sys.app.AppInfoUtils;

/**
 * When each rate-limited request last refreshed, by key.
 */
public class ReqLimitPref {
    private static final String PREFS = "ReqLimitPref";

    public static void saveRefreshTime(String key) {
        AppInfoUtils.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putLong(key, System.currentTimeMillis()).apply();
    }

    /** Whether the request of this key may run again: interval ms have passed since its last refresh. */
    public static boolean canInvokeNoAdmin(String key, long interval) {
        long last = AppInfoUtils.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(key, 0);
        return System.currentTimeMillis() - last >= interval;
    }
}
