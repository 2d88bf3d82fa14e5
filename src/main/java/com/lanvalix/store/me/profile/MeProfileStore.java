package com.lanvalix.store.me.profile;

import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.core.store.pref.FamilyStore;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserIdInfo;
import com.lanvalix.data.user.model.UserInfo;

/**
 * The signed-in user's own profile as last stored on the device.
 */
public class MeProfileStore {

    /** The family the user is in, as the family pages stored it; 0 for none. */
    public static int getFamilyId() {
        return FamilyStore.getFamilyId();
    }

    /** The id the signed-in user shows (his user id; the profile carries no gold id); empty when signed out. */
    public static UserIdInfo getUserIdInfo() {
        UserInfo me = CurrentUserProvider.getCurrentUser();
        return new UserIdInfo(me == null ? "" : String.valueOf(me.getUserId()), false);
    }

    /** The signed-in user's level (his grade). */
    public static int getUserLevel() {
        return PayStateUtils.getUserGrade();
    }
}
