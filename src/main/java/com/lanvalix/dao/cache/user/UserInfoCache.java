package com.lanvalix.dao.cache.user;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

/** The user profiles this device holds: the signed-in user's. */
public class UserInfoCache {

    public static UserInfo getCachedUser(long uid) {
        UserInfo me = CurrentUserProvider.getMeUserInfo();
        return me != null && me.getUid() == uid ? me : null;
    }
}
