package com.zalmerio.android;

import android.app.Activity;
import android.content.Intent;

import base.sys.stat.bigdata.ProfileSourceType;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.zalmerio.android.ui.profile.ProfileSelfActivity;
import com.zalmerio.android.ui.profile.ProfileUserActivity;

/**
 * Opens a user's profile on BaseProfileActivity: the signed-in user's own (ProfileSelfActivity, whose
 * edit action opens MyProfileActivity) or another user's (ProfileUserActivity), with the extras that
 * BaseProfileActivity reads: "uid" and the source's key, "source".
 */
public class ProfileActivity {

    public static void openProfile(Activity activity, long uid, ProfileSourceType source) {
        if (activity == null) {
            return;
        }
        Class<?> screen = ProfileSourceHelper.isMe(uid) ? ProfileSelfActivity.class : ProfileUserActivity.class;
        activity.startActivity(new Intent(activity, screen).putExtra("uid", uid)
                .putExtra("source", source == null ? null : source.value()));
    }
}
