package com.lanvalix.md.user.utils;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

public class UserInfoHelper {

    /** The signed-in user's fresh profile in place of a stored copy of it; any other user as given. */
    public static UserInfo check(UserInfo userInfo) {
        UserInfo me = CurrentUserProvider.getCurrentUser();
        if (userInfo != null && me != null && userInfo.getUid() == me.getUid()) {
            return me;
        }
        return userInfo;
    }
}
