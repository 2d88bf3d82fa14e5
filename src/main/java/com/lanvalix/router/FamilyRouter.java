package com.lanvalix.router;

import android.app.Activity;
import android.content.Intent;

import com.lanvalix.family.FamilyDetailActivity;
import com.lanvalix.store.me.profile.MeProfileStore;

/**
 * Opens the user's family: its page, while he is in one. The tree has no page to find or create a
 * family, so for a user in none nothing opens.
 */
public class FamilyRouter {

    public static void openFamily(Activity activity) {
        int familyId = MeProfileStore.getFamilyId();
        if (activity != null && familyId != 0) {
            activity.startActivity(new Intent(activity, FamilyDetailActivity.class).putExtra("familyId", familyId));
        }
    }
}
