package com.lanvalix.data.user.account;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

/**
 * The signed-in user's account as others see it.
 */
public class FamilyStore {

    /** The user id shown to others; 0 when nobody is signed in. */
    public static long getAccountId() {
        UserInfo me = CurrentUserProvider.getCurrentUser();
        return me == null ? 0 : me.getUserId();
    }
}
