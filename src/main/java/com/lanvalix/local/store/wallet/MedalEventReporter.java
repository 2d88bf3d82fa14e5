package com.lanvalix.local.store.wallet;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import base.sys.app.AppInfoUtils;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.data.user.model.UserMedalShort;

/**
 * The signed-in user's wallet as the server last reported it: the diamond and coin balances; and
 * the profile steps that count for medals (the gender set); the user's medals as last listed.
 */
public class MedalEventReporter {

    private static SharedPreferences prefs() {
        return AppInfoUtils.getAppContext().getSharedPreferences("wallet", Context.MODE_PRIVATE);
    }

    /** How many medals the signed-in user has, their worth, and the ones he wears. */
    public static void onUserMedalsLoaded(int count, int worth, List<UserMedalShort> worn, Object sender) {
        prefs().edit().putInt("medal_count", count).putInt("medal_worth", worth).putString("medals_worn", ids(worn)).apply();
    }

    public static int getMedalCount() {
        return prefs().getInt("medal_count", 0);
    }

    /** The medals the signed-in user wears now. */
    public static void onPriorityMedalsUpdated(List<UserMedalShort> worn, Object sender) {
        prefs().edit().putString("medals_worn", ids(worn)).apply();
    }

    private static String ids(List<UserMedalShort> medals) {
        StringBuilder ids = new StringBuilder();
        for (UserMedalShort medal : medals) {
            ids.append(ids.length() == 0 ? "" : ",").append(medal.id);
        }
        return ids.toString();
    }

    /** The signed-in user's level as a presenter; 0 when nobody is signed in. */
    public static int getAnchorLevel() {
        UserInfo me = CurrentUserProvider.getCurrentUser();
        return me == null ? 0 : me.getLiveLevel();
    }

    /** The title of the medal (badge) the signed-in user wears now; empty once he stops wearing one. */
    public static void updateWearingMedal(String title) {
        prefs().edit().putString("medal_wearing", title == null ? "" : title).apply();
    }

    public static void updateDiamond(long diamond) {
        prefs().edit().putLong("diamond", diamond).apply();
    }

    public static long getDiamondBalance() {
        return prefs().getLong("diamond", 0);
    }

    /** Whether the income page's history tip has been shown to this user (it shows once). */
    public static boolean hasTipShown() {
        return prefs().getBoolean("income_tip_shown", false);
    }

    public static void setTipShown() {
        prefs().edit().putBoolean("income_tip_shown", true).apply();
    }

    public static void updateCoin(long coin) {
        prefs().edit().putLong("coin", coin).apply();
    }

    public static long getCoins() {
        return prefs().getLong("coin", 0);
    }

    /** Silver coins: what the game coins are bought with. */
    public static void setSilverCoin(long silverCoin) {
        prefs().edit().putLong("silver_coin", silverCoin).apply();
    }

    public static long getSilverCoin() {
        return prefs().getLong("silver_coin", 0);
    }

    public static void setGameCoin(long gameCoin) {
        prefs().edit().putLong("game_coin", gameCoin).apply();
    }

    public static long getGameCoin() {
        return prefs().getLong("game_coin", 0);
    }

    /** Medals are on (the site config's "medal" switch): the presenter's toolbox lists them. */
    public static boolean isMedalEnabled() {
        return core.common.store.ConfigStore.isEnabled("medal");
    }

    public static void setGenderUpdated(boolean updated) {
        prefs().edit().putBoolean("gender_updated", updated).apply();
    }

    public static void addUserExp(int exp) {
        prefs().edit().putLong("user_exp", prefs().getLong("user_exp", 0) + exp).apply();
    }

    public static void addRichExp(int exp) {
        prefs().edit().putLong("rich_exp", prefs().getLong("rich_exp", 0) + exp).apply();
    }

    /** The user's noble rank; code 0 is none. */
    /** A rich user's level (1 and up; 0 is none). */
    public static boolean isRichLevel(int richLevel) {
        return richLevel > 0;
    }

    public static RichType getRichType() {
        return new RichType(prefs().getInt("rich_type", 0));
    }

    public static class RichType {
        public final int code;

        RichType(int code) {
            this.code = code;
        }
    }

    /** The moments' background the signed-in user has (a server background's address), or null. */
    public static String getMomentBgTag() {
        return prefs().getString("moment_bg", null);
    }

    public static void setMomentBgTag(String bg) {
        prefs().edit().putString("moment_bg", bg).apply();
    }

    /** The moments' background in use (as getMomentBgTag). */
    public static String getMomentTag() {
        return getMomentBgTag();
    }
}
