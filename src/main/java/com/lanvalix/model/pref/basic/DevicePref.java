/*
 * Provides typed static get and save helpers over a single private SharedPreferences file named
 * ACCOUNT_PREFERENCE. Subclasses build their own keys and call these helpers. Each save opens an
 * editor, sets one key and applies it.
 */
package com.lanvalix.model.pref.basic;

import android.content.Context;
import android.content.SharedPreferences;

import base.common.utils.ObjectUtils;
import base.sys.app.AppInfoUtils;

public class DevicePref {
    /**
     * Name of the preferences file shared by DevicePref and every subclass.
     */
    private static final String ACCOUNT_PREFERENCE = "ACCOUNT_PREFERENCE";

    protected static boolean getBoolean(String key, boolean defValue) {
        return getPreference().getBoolean(key, defValue);
    }

    protected static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPreference().edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after a save already sees the new value.
        editor.apply();
    }

    protected static int getInt(String key, int defValue) {
        return getPreference().getInt(key, defValue);
    }

    protected static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getPreference().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    protected static long getLong(String key, long defValue) {
        return getPreference().getLong(key, defValue);
    }

    protected static void saveLong(String key, long value) {
        SharedPreferences.Editor editor = getPreference().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    protected static String getString(String key, String defValue) {
        return getPreference().getString(key, defValue);
    }

    protected static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getPreference().edit();
        editor.putString(key, value);
        editor.apply();
    }

    protected static boolean contains(String key) {
        // Returns false for an empty key without opening the preferences file.
        if (ObjectUtils.isEmptyString(key)) {
            return false;
        }

        return getPreference().contains(key);
    }

    /**
     * Public, unlike the other helpers, so callers outside the subclasses can delete any key in
     * this file.
     */
    public static void remove(String key) {
        SharedPreferences.Editor meditor = getPreference().edit();
        meditor.remove(key);
        meditor.apply();
    }

    private static SharedPreferences getPreference() {
        // The file is looked up on every call. The app context must be set before any read or
        // write.
        return AppInfoUtils.getAppContext().getSharedPreferences(ACCOUNT_PREFERENCE, Context.MODE_PRIVATE);
    }
}
