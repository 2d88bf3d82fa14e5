package com.zalmerio.android.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.StringSignature;
import com.google.gson.Gson;
import com.lanvalix.core.store.pref.FamilyStore;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.pref.basic.UserPref;
import com.zalmerio.android.data.model.user.UserModel;

import ixdevik.micosocket.ConnectionsManager;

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
    private static final String KEY_GUIDE_ENABLED = "red_packet_guide_enabled";
    private static final String KEY_GUIDE_SHOWN = "red_packet_guide_shown";
    private static final String KEY_GUIDE_TIME = "red_packet_guide_time";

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

    /** Keeps the user, who is also the newer screens' signed-in one (CurrentUserProvider); null signs both out. */
    public void saveUser(UserModel user) {
        prefs.edit().putString(KEY_USER, user == null ? null : gson.toJson(user)).apply();
        UserPref.setUID(user == null ? 0 : user.getUserId());
        UserInfo info = user == null ? null : CurrentUserProvider.getUserInfo(user.getUserId());
        if (user != null) {
            info = info == null ? new UserInfo() : info;
            info.setUid(user.getUserId());
            info.setUserId(user.getUserId());
            info.setDisplayName(user.getNickname());
            info.setAvatar(user.getAvatarUrl());
            info.setGendar(user.getGender() == UserModel.GENDER_MALE ? Gendar.Male
                    : user.getGender() == UserModel.GENDER_FEMALE ? Gendar.Female : Gendar.UNKNOWN);
        }
        CurrentUserProvider.save(info);
    }

    /**
     * Keeps the session token until expiresAt (ms since the epoch); with the user's id it is also
     * UserPref's uid and secret, the newer screens' sign-in check. The socket shakes hands again with it,
     * and the family kept for the last session is forgotten (the me tab's family row asks his profile again).
     */
    public void saveLogin(String accessToken, long expiresAt) {
        prefs.edit().putString(KEY_TOKEN, accessToken).putLong(KEY_TOKEN_EXPIRES, expiresAt).apply();
        UserPref.setSecretKey(accessToken);
        FamilyStore.setFamilyInfo(0, 0, "saveLogin");
        ConnectionsManager.getInstance().reconnect();
    }

    /** A session token is stored and has not expired. */
    public boolean isLoginValid() {
        String token = prefs.getString(KEY_TOKEN, null);
        return token != null && !token.isEmpty() && prefs.getLong(KEY_TOKEN_EXPIRES, 0) > System.currentTimeMillis();
    }

    /** A user is stored and their session token is valid. */
    public boolean isLoggedIn() {
        return getUser() != null && isLoginValid();
    }

    /** Whether this device's push token is registered with the backend. */
    public void setPushTokenRegistered(boolean registered) {
        prefs.edit().putBoolean("push_token_registered", registered).apply();
    }

    // the main screen's notices, guides and update prompt

    /** A live of the user's ended while the app was away; the main screen tells them once. */
    public boolean hasPendingLiveNotice() {
        return prefs.getBoolean("pending_live_notice", false);
    }

    public void clearPendingLiveNotice() {
        prefs.edit().remove("pending_live_notice").apply();
    }

    public boolean isDeviceRegistered() {
        return prefs.getBoolean("push_token_registered", false);
    }

    /** When the account was last synced (ms since the epoch), 0 before the first time. */
    public long getLastSyncDate() {
        return prefs.getLong("last_sync_time", 0);
    }

    public void setLastSyncTime(long time) {
        prefs.edit().putLong("last_sync_time", time).apply();
    }

    /** Writes the account's pending changes to storage now. */
    public void syncAccount() {
        prefs.edit().commit();
    }

    /** The broadcast theme chosen: 0 the classic one, 1 the new one. */
    public int getBroadcastMode() {
        return prefs.getInt("selected_theme", 0);
    }

    public void setSelectedTheme(int theme) {
        prefs.edit().putInt("selected_theme", theme).apply();
    }

    /** Something new waits on the user's own page. */
    public boolean hasRedDot() {
        return prefs.getBoolean("red_dot", false);
    }

    public boolean isRedDotRead() {
        return prefs.getBoolean("red_dot_read", false);
    }

    public void setRedDotRead(boolean read) {
        prefs.edit().putBoolean("red_dot_read", read).apply();
    }

    public String getUpdateUrl() {
        return prefs.getString("update_url", null);
    }

    /** A push message reached the user while this version (its code) was installed. */
    public void markNotified(int versionCode) {
        prefs.edit().putInt("notified_version", versionCode).apply();
    }

    public boolean isForceUpdate() {
        return prefs.getBoolean("force_update", false);
    }

    public void setForceUpdate(boolean force) {
        prefs.edit().putBoolean("force_update", force).apply();
    }

    public void setUpdateUrl(String url) {
        prefs.edit().putString("update_url", url).apply();
    }

    /** The newest version the server knows of. */
    public void setLatestVersionCode(int versionCode) {
        prefs.edit().putInt("latest_version_code", versionCode).apply();
    }

    /** The daily window (hhmm, both ends included) in which the update notification may show. */
    public void setUpdateNotifyStart(int hhmm) {
        prefs.edit().putInt("update_notify_start", hhmm).apply();
    }

    public void setUpdateNotifyEnd(int hhmm) {
        prefs.edit().putInt("update_notify_end", hhmm).apply();
    }

    /** The newest version's code (setLatestVersionCode): the about screen offers it above 55. */
    public int getThreshold() {
        return prefs.getInt("latest_version_code", 0);
    }

    /** The update window's start and end (setUpdateNotifyStart/End), as hhmm. */
    public int getStartTime() {
        return prefs.getInt("update_notify_start", 0);
    }

    public int getEndTime() {
        return prefs.getInt("update_notify_end", 0);
    }

    /** The about screen's red copyright, kept from one visit to the next. */
    public boolean isHighlightEnabled() {
        return prefs.getBoolean("about_highlight", false);
    }

    public void setHighlightEnabled(boolean enabled) {
        prefs.edit().putBoolean("about_highlight", enabled).apply();
    }

    public void setUpdatePromptShown(boolean shown) {
        prefs.edit().putBoolean("update_prompt_shown", shown).apply();
    }

    /** A newer version is known and the user has not put its prompt away. */
    public boolean shouldShowUpdate() {
        return prefs.getString("update_url", null) != null && !prefs.getBoolean("update_dismissed", false);
    }

    public void setUpdateDismissed(boolean dismissed) {
        prefs.edit().putBoolean("update_dismissed", dismissed).apply();
    }

    public boolean isLiveGuideShown() {
        return prefs.getBoolean("live_guide_shown", false);
    }

    public void setLiveGuideShown(boolean shown) {
        prefs.edit().putBoolean("live_guide_shown", shown).apply();
    }

    public boolean isTaskGuideNeeded() {
        return prefs.getBoolean("task_guide_needed", true);
    }

    public void setTaskGuideNeeded(boolean needed) {
        prefs.edit().putBoolean("task_guide_needed", needed).apply();
    }

    public boolean isTaskCompleted() {
        return prefs.getBoolean("task_completed", false);
    }

    public void setTaskCompleted(boolean completed) {
        prefs.edit().putBoolean("task_completed", completed).apply();
    }

    /** The time of the last notification fetched (the server's clock), where the next fetch starts. */
    public Long getNotificationSyncTime() {
        return prefs.getLong("notification_sync_time", 0);
    }

    public void setNotificationSyncTime(long time) {
        prefs.edit().putLong("notification_sync_time", time).apply();
    }

    /** When the user's own live last ended (ms since the epoch). */
    public long getLastLiveTime() {
        return prefs.getLong("last_live_time", 0);
    }

    /** Where the avatar shows from: 2 is the picture the user uploaded from this device. */
    public int getAvatarSource() {
        return prefs.getInt("avatar_upload_state", 0);
    }

    /** 2: the avatar uploaded from this device is the user's; 3: its upload failed. */
    public void setAvatarUploadState(int state) {
        prefs.edit().putInt("avatar_upload_state", state).apply();
    }

    public void setAvatarUpdateTime(String time) {
        prefs.edit().putString("avatar_update_time", time).apply();
    }

    /** Changes whenever the uploaded avatar does, so the image cache loads it again. */
    public Key getAvatarSignature() {
        return new StringSignature(prefs.getString("avatar_update_time", ""));
    }

    /** The red packet guide may show (on until turned off). */
    public boolean isGuideEnabled() {
        return prefs.getBoolean(KEY_GUIDE_ENABLED, true);
    }

    /** The red packet guide has shown at least once. */
    public boolean isGuideShown() {
        return prefs.getBoolean(KEY_GUIDE_SHOWN, false);
    }

    /** When the red packet guide last showed (ms), 0 before the first time. */
    public long getGuideTime() {
        return prefs.getLong(KEY_GUIDE_TIME, 0L);
    }
}
