package com.lanvalix.local.store.user;

import com.lanvalix.account.state.cache.PayStateUtils;

import core.util.pref.PrefStore;

/**
 * The account's status (a UserStatus value): the one in force, which the server's answer replaces
 * (PayStateUtils), and the last one set for a test, kept apart.
 */
public class UserStore extends PrefStore {

    private static final String PREF_FILE = "user_store";
    private static final String KEY_TEST_STATUS = "test_status";

    public static int getStatus() {
        return PayStateUtils.getUserStatus();
    }

    /** Puts the status in force and keeps it as the test status. */
    public static void setStatus(int status) {
        PayStateUtils.saveUserStatus(status);
        saveLong(PREF_FILE, KEY_TEST_STATUS, status);
    }

    public static int getTestStatus() {
        return (int) getLong(PREF_FILE, KEY_TEST_STATUS, 0);
    }
}
