/*
 * Stores the signed-in user's uid and secret, plus re-login, SSO and daily-task flags, in the
 * MIMICONFIG store through the inherited PrefStore helpers. The two-argument overloads here bind
 * every call to that store name, so the other methods never pass it themselves. isLogined combines
 * the uid and secret reads. clear wipes the whole store.
 */
package com.lanvalix.model.pref.basic;

import base.common.utils.ObjectUtils;
import base.sys.app.AppInfoUtils;

import core.util.pref.PrefStore;
import core.common.log.Logger;

public class UserPref extends PrefStore {

    //daily task sign in
    public static final String DAILY_SIGNIN_SHOW_LIMIT = "DAILY_SIGNIN_SHOW_LIMIT_TIME";

    /**
     * Store name passed as the first argument to every PrefStore call in this class.
     */
    protected static final String MIMI_PREFERENCE = "MIMICONFIG";

    public static void clear() {
        // Removes every key in this store, including the uid and secret, so isLogined returns
        // false afterwards.
        clear(MIMI_PREFERENCE);
    }

    //=================================================================
    private static final String UID = "uid";
    private static final String SECRET = "secret";

    public static long getUID() {
        return getLong(MIMI_PREFERENCE, UID, 0);
    }

    public static void setUID(long uid) {
        saveLong(MIMI_PREFERENCE, UID, uid);
    }

    public static String getSecretKey() {
        return getString(MIMI_PREFERENCE, SECRET, "");
    }

    public static void setSecretKey(String secret) {
        saveString(MIMI_PREFERENCE, SECRET, secret);
    }

    //=================================================================


    public static void remove(String key) {
        remove(MIMI_PREFERENCE, key);
    }

    public static boolean isLogined() {
        long uid = getUID();
        String secretKey = getSecretKey();
        // Both checks must pass. A uid of 0 or an empty secret each means not logged in, which is
        // also the state of a fresh install, since the defaults are 0 and "".
        return (!ObjectUtils.isZero(uid)) && (!ObjectUtils.isEmptyString(secretKey));
    }

    /**
     * These overloads hide the store name. Each one forwards to the PrefStore overload that takes
     * MIMI_PREFERENCE as its first argument.
     */
    protected static boolean getBoolean(String key, boolean defValue) {
        return getBoolean(MIMI_PREFERENCE, key, defValue);
    }

    protected static void putBoolean(String key, boolean value) {
        putBoolean(MIMI_PREFERENCE, key, value);
    }

    protected static long getLong(String key, long defValue) {
        return getLong(MIMI_PREFERENCE, key, defValue);
    }

    protected static void saveLong(String key, long value) {
        saveLong(MIMI_PREFERENCE, key, value);
    }

    protected static String getString(String key, String defValue) {
        return getString(MIMI_PREFERENCE, key, defValue);
    }

    protected static void saveString(String key, String value) {
        saveString(MIMI_PREFERENCE, key, value);
    }


    private static final String TAG_NEED_RELOGIN = "TAG_NEED_RELOGIN";
    private static final String TAG_NEED_SSO_LOGIN = "TAG_NEED_SSO_LOGIN";

    public static boolean isNeedReLogin() {
        // Returns false without touching storage when the app context is not yet set.
        return ObjectUtils.isNull(AppInfoUtils.getAppContext()) ? false : getBoolean(TAG_NEED_RELOGIN, false);
    }

    private static void setNeedReLogin(boolean needLogin) {
        // Silently skips the write when no app context is available, so calls made too early leave
        // the flag unchanged.
        if (!ObjectUtils.isNull(AppInfoUtils.getAppContext())) {
            putBoolean(TAG_NEED_RELOGIN, needLogin);
        }
    }

    private static void setNeedSsoLogin(boolean needLogin) {
        if (!ObjectUtils.isNull(AppInfoUtils.getAppContext())) {
            putBoolean(TAG_NEED_SSO_LOGIN, needLogin);
        }
    }

    /**
     * Clears the re-login flag and sets the SSO flag. Each write is skipped if the app context is
     * missing.
     */
    public static void resetSsoFlagBySign() {
        setNeedReLogin(false);
        setNeedSsoLogin(true);
    }

    private static final String DAILY_LOGIN = "daily_login";

    public static void setDailyLogin(long time) {
        // Stores the timestamp the caller passes in. The getter returns 0 until it is first set.
        saveLong(DAILY_LOGIN, time);
    }

    public static long getDailyLogin() {
        return getLong(DAILY_LOGIN, 0L);
    }

    public static long getDailySignInTask() {
        return getLong(DAILY_SIGNIN_SHOW_LIMIT, 0);
    }

    public static void setDailySignInTask() {
        Logger.debug("TaskService setDailySignInTask");
        // Stamps the current time in milliseconds. getDailySignInTask returns it, or 0 if it was
        // never set.
        saveLong(DAILY_SIGNIN_SHOW_LIMIT, System.currentTimeMillis());
    }

}
