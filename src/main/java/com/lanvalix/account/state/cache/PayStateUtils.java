package com.lanvalix.account.state.cache;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.local.store.wallet.MedalEventReporter;

import core.common.store.ConfigStore;
import core.util.pref.PrefStore;

/**
 * The signed-in account's state as the server last told it, kept across starts.
 */
public class PayStateUtils extends PrefStore {

    private static final String PREF_FILE = "account_state";
    private static final String KEY_USER_STATUS = "user_status";
    private static final String KEY_PAY_LEVEL = "pay_level";

    /**
     * The account's UserStatus value; NORMAL's until the server has answered.
     */
    public static int getUserStatus() {
        return (int) getLong(PREF_FILE, KEY_USER_STATUS, 0);
    }

    public static void saveUserStatus(int status) {
        saveLong(PREF_FILE, KEY_USER_STATUS, status);
    }

    /**
     * The account's pay level (what it has recharged), which some gifts ask for; 0 until the
     * server has answered.
     */
    public static int getPayLevel() {
        return (int) getLong(PREF_FILE, KEY_PAY_LEVEL, 0);
    }

    public static void savePayLevel(int payLevel) {
        saveLong(PREF_FILE, KEY_PAY_LEVEL, payLevel);
    }

    /** The signed-in user's grade as last fetched; 0 when nobody is signed in. */
    public static int getUserGrade() {
        UserInfo me = CurrentUserProvider.getCurrentUser();
        return me == null ? 0 : me.getUserGrade();
    }

    /** Keeps the signed-in user's grade as the levels page last fetched it. */
    public static void saveUserGrade(int grade) {
        UserInfo me = CurrentUserProvider.getCurrentUser();
        if (me != null) {
            me.setUserGrade(grade);
        }
    }

    /** The income page shows the way to the live records when the site config turns them on. */
    public static boolean isLiveRecordEnabled() {
        return ConfigStore.isEnabled("live_record");
    }

    /** The site config lets the user pay (the Kitty build's post button needs it). */
    public static boolean isPayEnabled() {
        return ConfigStore.isEnabled("pay");
    }

    /** The account has recharged before: first-recharge offers no longer apply. */
    public static boolean isPayStateActive() {
        UserInfo me = CurrentUserProvider.getCurrentUser();
        return me != null && me.hasPayed();
    }

    /** The coins as the wallet last reported them. */
    public static long getCoinBalance() {
        return MedalEventReporter.getCoins();
    }

    /** The diamonds as the wallet last reported them. */
    public static long getDiamondBalance() {
        return MedalEventReporter.getDiamondBalance();
    }

    /** How many medals the signed-in user has, as his medals were last listed. */
    public static int getMedalCount() {
        return MedalEventReporter.getMedalCount();
    }

    /** The me page shows the feedback banner when the site config turns it on. */
    public static boolean isFeedbackEnabled() {
        return ConfigStore.isEnabled("feedback");
    }

    /** The avatar frame the signed-in user wears now (a noble's, once bought). */
    public static void updatePrivilegeAvatar(PrivilegeAvatarInfo avatarInfo) {
        UserInfo me = CurrentUserProvider.getMeUser();
        if (me != null && avatarInfo != null) {
            me.setPrivilegeAvatarInfo(avatarInfo);
        }
    }
}
