package com.biz.user.data.service;

import android.app.Activity;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

import core.app.config.AppConfig;
import core.common.log.AppLog;

/**
 * The session of the signed-in user: their uid (0 when nobody is signed in) and the sign-in
 * guard of actions that need an account.
 */
public final class UserSessionService {

    private UserSessionService() {
    }

    public static long getUid() {
        UserInfo user = CurrentUserProvider.getCurrentUser();
        return user == null ? 0 : user.getUid();
    }

    public static long getMeUid() {
        return getUid();
    }

    public static long getUserId() {
        return getUid();
    }

    public static boolean isMe(long uid) {
        return uid != 0 && uid == getUid();
    }

    public static boolean isCurrentUser(long uid) {
        return isMe(uid);
    }

    /**
     * True when nobody is signed in: the action stops and the login page opens instead.
     */
    public static boolean intercept(Activity activity, String from) {
        if (getUid() != 0) {
            return false;
        }
        AppLog.info("session intercept: " + from);
        AppConfig.openLoginPage(activity, false);
        return true;
    }
}
