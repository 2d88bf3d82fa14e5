package com.lanvalix.router;

import android.app.Activity;
import android.content.Intent;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.family.FamilyDetailActivity;
import com.lanvalix.store.me.profile.MeProfileStore;

import base.okhttp.api.secure.biz.kittyuser.ApiBizKittyUserService;
import event.bus.annotation.EventSubscribe;

/**
 * Opens the user's family: its page, while he is in one. With none kept (a fresh sign-in), his own
 * profile tells it first (its handler keeps it). The tree has no page to find or create a family, so
 * for a user in none nothing opens.
 */
public class FamilyRouter {

    public static void openFamily(Activity activity) {
        int familyId = MeProfileStore.getFamilyId();
        if (activity != null && familyId != 0) {
            activity.startActivity(new Intent(activity, FamilyDetailActivity.class).putExtra("familyId", familyId));
        } else if (activity != null) {
            Object sender = new Object() {
                @EventSubscribe
                public void onProfile(ApiBizKittyUserService.KittyUserProfileResult result) {
                    if (result.isSenderEqualTo(this)) {
                        EventBus.unregister(this);
                        if (MeProfileStore.getFamilyId() != 0) {
                            openFamily(activity);
                        }
                    }
                }
            };
            EventBus.register(sender);
            ApiBizKittyUserService.Requests.loadProfile(sender, ProfileSourceHelper.getMeUid());
        }
    }
}
