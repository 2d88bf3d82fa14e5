package com.zalmerio.android.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalmerio.android.data.model.user.UserModel;

/**
 * The signed-in account and the app's version bookkeeping, kept in shared preferences.
 */
public class AccountDataManager {
    private static final String PREFS = "account";
    private static final String KEY_VERSION_CODE = "version_code";
    private static final String KEY_GUIDE_VERSION = "guide_version";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_TOKEN_EXPIRES = "access_token_expires";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public AccountDataManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getVersionCode() {
        return prefs.getInt(KEY_VERSION_CODE, 0);
    }

    public void setVersionCode(int versionCode) {
        prefs.edit().putInt(KEY_VERSION_CODE, versionCode).apply();
    }

    /** The version of the intro guide last seen; 0 before the first one. */
    public int getGuideVersion() {
        return prefs.getInt(KEY_GUIDE_VERSION, 0);
    }

    public void setGuideVersion(int guideVersion) {
        prefs.edit().putInt(KEY_GUIDE_VERSION, guideVersion).apply();
    }

    public UserModel getUser() {
        String json = prefs.getString(KEY_USER, null);
        return json == null ? null : gson.fromJson(json, UserModel.class);
    }

    public void saveUser(UserModel user) {
        prefs.edit().putString(KEY_USER, user == null ? null : gson.toJson(user)).apply();
    }

    /** Keeps the session token until expiresAt (ms since the epoch). */
    public void saveLogin(String accessToken, long expiresAt) {
        prefs.edit().putString(KEY_TOKEN, accessToken).putLong(KEY_TOKEN_EXPIRES, expiresAt).apply();
    }

    /** A session token is stored and has not expired. */
    public boolean isLoginValid() {
        String token = prefs.getString(KEY_TOKEN, null);
        return token != null && !token.isEmpty() && prefs.getLong(KEY_TOKEN_EXPIRES, 0) > System.currentTimeMillis();
    }
}
