package com.lanvalix.biz.user.current;

import com.lanvalix.data.user.model.UserInfo;

/**
 * The signed-in user's profile, kept for this process once sign-in sets it.
 */
public class CurrentUserProvider {
    private static volatile UserInfo currentUser;

    public static void setCurrentUser(UserInfo userInfo) {
        currentUser = userInfo;
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static UserInfo getUserProfile() {
        return currentUser;
    }
}
