package com.zalmerio.android.ui.contact;

import android.app.Activity;
import android.content.Intent;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import com.zalmerio.android.ui.user.UserFollowerActivity;
import com.zalmerio.android.ui.user.UserFollowingActivity;

/**
 * The signed-in user's contacts by relation: the users he follows and his fans, each in the list
 * screen the tree holds for it. The tree has no list of friends (type 0), so that one opens
 * nothing. A profile opens another user's lists too, where there are no friends to list: his
 * following (type 0) and his fans (type 1).
 */
public class ContactsActivity {

    public static final int TYPE_FRIENDS = 0;
    public static final int TYPE_FOLLOWING = 1;
    public static final int TYPE_FANS = 2;

    public static void start(Activity activity, long uid, int type) {
        if (ProfileSourceHelper.isMe(uid)) {
            start(activity, type);
        } else if (activity != null) {
            activity.startActivity(new Intent(activity, type == 0 ? UserFollowingActivity.class
                    : UserFollowerActivity.class).putExtra("user_id", (int) uid));
        }
    }

    public static void start(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        if (type == TYPE_FOLLOWING) {
            activity.startActivity(UserFollowingActivity.newIntent(activity));
        } else if (type == TYPE_FANS) {
            activity.startActivity(UserFollowerActivity.newIntent(activity));
        }
    }
}
