package com.zalmerio.android.ui.contact;

import android.app.Activity;

import com.zalmerio.android.ui.user.UserFollowerActivity;
import com.zalmerio.android.ui.user.UserFollowingActivity;

/**
 * The signed-in user's contacts by relation: the users he follows and his fans, each in the list
 * screen the tree holds for it. The tree has no list of friends (type 0), so that one opens
 * nothing.
 */
public class ContactsActivity {

    public static final int TYPE_FRIENDS = 0;
    public static final int TYPE_FOLLOWING = 1;
    public static final int TYPE_FANS = 2;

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
