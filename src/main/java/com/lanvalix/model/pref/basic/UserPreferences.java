/*
 * Stores values per user in DevicePref's shared preferences file by prefixing each key with the
 * current uid. Every typed getter and saver rewrites its key through getUserKey before delegating
 * to the inherited helper.
 */
package com.lanvalix.model.pref.basic;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;

public class UserPreferences extends DevicePref {
    protected static boolean getBooleanUserKey(String key, boolean defValue) {
        return getBoolean(getUserKey(key), defValue);
    }

    protected static void saveBooleanUserKey(String key, boolean value) {
        saveBoolean(getUserKey(key), value);
    }

    protected static int getIntUserKey(String key, int defValue) {
        return getInt(getUserKey(key), defValue);
    }

    protected static void saveIntUserKey(String key, int value) {
        saveInt(getUserKey(key), value);
    }

    protected static long getLongUserKey(String key, long defValue) {
        return getLong(getUserKey(key), defValue);
    }

    protected static void saveLongUserKey(String key, long value) {
        saveLong(getUserKey(key), value);
    }

    protected static String getStringUserKey(String key, String defValue) {
        return getString(getUserKey(key), defValue);
    }

    protected static void saveStringUserKey(String key, String value) {
        saveString(getUserKey(key), value);
    }

    /**
     * Example: uid 42 with key "theme" becomes "42:theme". The uid is read on each call, so
     * switching users changes which entry is read or written.
     */
    protected static String getUserKey(String key) {
        return ProfileSourceHelper.currentUid() + ":" + key;
    }
}
