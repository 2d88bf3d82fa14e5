package com.zalmerio.android;

import android.app.Activity;

import base.sys.stat.bigdata.ProfileSourceType;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.zalmerio.android.ui.user.MyProfileActivity;
import com.zalmerio.android.util.Navigator;

/**
 * Opens a user's profile: the signed-in user's own (MyProfileActivity, where he edits it), or
 * another user's home page. The source says where the tap came from, for the statistics.
 */
public class ProfileActivity {

    public static void openProfile(Activity activity, long uid, ProfileSourceType source) {
        if (activity == null) {
            return;
        }
        if (ProfileSourceHelper.isMe(uid)) {
            activity.startActivity(MyProfileActivity.createIntent(activity, 0));
        } else {
            Navigator.openUserProfile(activity, (int) uid, null);
        }
    }
}
