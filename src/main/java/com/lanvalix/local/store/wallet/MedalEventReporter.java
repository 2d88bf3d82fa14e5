package com.lanvalix.local.store.wallet;

import android.content.Context;
import android.content.SharedPreferences;

import base.sys.app.AppInfoUtils;

/**
 * The signed-in user's wallet as the server last reported it: the diamond and coin balances; and
 * the profile steps that count for medals (the gender set).
 */
public class MedalEventReporter {

    private static SharedPreferences prefs() {
        return AppInfoUtils.getAppContext().getSharedPreferences("wallet", Context.MODE_PRIVATE);
    }

    public static void updateDiamond(long diamond) {
        prefs().edit().putLong("diamond", diamond).apply();
    }

    public static long getDiamondBalance() {
        return prefs().getLong("diamond", 0);
    }

    public static void updateCoin(long coin) {
        prefs().edit().putLong("coin", coin).apply();
    }

    public static long getCoins() {
        return prefs().getLong("coin", 0);
    }

    public static void setGenderUpdated(boolean updated) {
        prefs().edit().putBoolean("gender_updated", updated).apply();
    }
}
