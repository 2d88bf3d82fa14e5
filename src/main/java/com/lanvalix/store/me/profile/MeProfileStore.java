package com.lanvalix.store.me.profile;

import com.lanvalix.core.store.pref.FamilyStore;

/**
 * The signed-in user's own profile as last stored on the device.
 */
public class MeProfileStore {

    /** The family the user is in, as the family pages stored it; 0 for none. */
    public static int getFamilyId() {
        return FamilyStore.getFamilyId();
    }
}
