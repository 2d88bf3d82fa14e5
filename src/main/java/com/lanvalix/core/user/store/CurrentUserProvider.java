package com.lanvalix.core.user.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;

import base.sys.app.AppInfoUtils;

/**
 * Keeps the signed-in user: in memory, and in the app's preferences so that it outlasts a restart.
 * No user (null) means nobody is signed in.
 */
public final class CurrentUserProvider {

    static final String PREFS = "current_user";
    private static UserInfo currentUser;
    private static boolean loaded;

    private CurrentUserProvider() {
    }

    private static SharedPreferences prefs() {
        return AppInfoUtils.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The signed-in user, or null. */
    public static synchronized UserInfo getCurrentUser() {
        if (!loaded) {
            loaded = true;
            SharedPreferences prefs = prefs();
            if (prefs.getLong("uid", 0) > 0) {
                UserInfo user = new UserInfo();
                user.setUid(prefs.getLong("uid", 0));
                user.setUserId(prefs.getLong("userId", 0));
                user.setDisplayName(prefs.getString("displayName", null));
                user.setAvatar(prefs.getString("avatar", null));
                user.setGendar(Gendar.valueOf(prefs.getInt("gendar", Gendar.UNKNOWN.value())));
                user.setBirthday(prefs.getLong("birthday", 0));
                currentUser = user;
            }
        }
        return currentUser;
    }

    public static UserInfo getUserInfo() {
        return getCurrentUser();
    }

    /** The signed-in user when the uid is theirs, else null. */
    public static UserInfo getUserInfo(long uid) {
        UserInfo user = getCurrentUser();
        return user != null && user.getUid() == uid ? user : null;
    }

    public static UserInfo getUserProfile() {
        return getCurrentUser();
    }

    public static UserInfo getUserProfile(long uid) {
        return getUserInfo(uid);
    }

    public static UserInfo getUser() {
        return getCurrentUser();
    }

    public static UserInfo getMeUser() {
        return getCurrentUser();
    }

    public static UserInfo getMeUserInfo() {
        return getCurrentUser();
    }

    public static String getAvatar() {
        UserInfo user = getCurrentUser();
        return user == null ? null : user.getAvatar();
    }

    public static String getUserAvatar() {
        return getAvatar();
    }

    /** The signed-in user's gender; UNKNOWN when nobody is signed in. */
    public static Gendar gender() {
        UserInfo user = getCurrentUser();
        return user == null || user.getGendar() == null ? Gendar.UNKNOWN : user.getGendar();
    }

    public static Gendar getGendar() {
        return gender();
    }

    /** Makes the user the signed-in one (null signs out) and stores it. */
    public static synchronized void save(UserInfo user) {
        currentUser = user;
        loaded = true;
        SharedPreferences.Editor editor = prefs().edit().clear();
        if (user != null) {
            editor.putLong("uid", user.getUid())
                    .putLong("userId", user.getUserId())
                    .putString("displayName", user.getDisplayName())
                    .putString("avatar", user.getAvatar())
                    .putInt("gendar", user.getGendar() == null ? 0 : user.getGendar().value())
                    .putLong("birthday", user.getBirthday());
        }
        editor.apply();
    }

    /** Stores the signed-in user's new gender (a {@link Gendar} code). */
    public static synchronized void saveGender(int gender) {
        UserInfo user = getCurrentUser();
        if (user != null) {
            user.setGendar(Gendar.valueOf(gender));
            save(user);
        }
    }
}
