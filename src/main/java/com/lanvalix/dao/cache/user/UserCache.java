package com.lanvalix.dao.cache.user;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

/** The signed-in user, and a user by uid as the device holds it (UserInfoCache). */
public class UserCache {

    public static UserInfo getMe() {
        return CurrentUserProvider.getMeUserInfo();
    }

    public static UserInfo getUser(long uid) {
        return UserInfoCache.getCachedUser(uid);
    }
}
