package com.lanvalix.data.store.common;

import android.content.Context;

import base.sys.app.AppInfoUtils;

/**
 * Features the server turns on or off, stored for the next start.
 */
public class FeatureSwitch {
    private static final String PREFS = "FeatureSwitch";

    public static boolean isLockLocateEnabled() {
        Context context = AppInfoUtils.getAppContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("lock_locate", false);
    }

    /** The debug environment's switch: pages with a bad certificate still load. */
    public static boolean isDebugEnabled() {
        Context context = AppInfoUtils.getAppContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("debug", false);
    }

    /** The server's switch that hides the feed menu (delete, report) on this user's feeds. */
    public static boolean shouldHideMenu(long uid) {
        Context context = AppInfoUtils.getAppContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("hide_feed_menu_" + uid, false);
    }

    /** The server's switch that lets anyone see all of this user's feeds. */
    public static boolean isWhitelisted(long uid) {
        Context context = AppInfoUtils.getAppContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("feed_whitelist_" + uid, false);
    }
}
