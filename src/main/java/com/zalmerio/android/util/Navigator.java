package com.zalmerio.android.util;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zalmerio.android.data.model.user.SimpleUserModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.chatroom.PrepareFragment;

/**
 * Where the old screens go: each opener builds the extras its screen reads. Screens named by class
 * name are opened only once the app declares them.
 */
public class Navigator {
    /** The broadcaster's prepare screen over the live room (title, and a resource to start with). */
    public static PrepareFragment createPrepareFragment(FragmentActivity activity, String title, int resId, int resType) {
        PrepareFragment fragment = PrepareFragment.newInstance(title, resId, resType);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, PrepareFragment.class.getName())
                .commitAllowingStateLoss();
        return fragment;
    }

    /** The coins (moons) a host received in the room: the host's contribution list. */
    public static void openLiveCoins(Context context, int moons, int hostUserId, UserModel currentUser) {
        Intent intent = screen(context, "com.zalmerio.android.ui.user.ContributionActivity")
                .putExtra("user_coins", moons)
                .putExtra("user_id", hostUserId)
                .putExtra("extra_user_is_me", currentUser != null && currentUser.getUserId() == hostUserId);
        start(context, intent);
    }

    /** The recharge screen; payType "0" is the default pay channel. */
    public static void openRecharge(Context context, String payType) {
        Intent intent = screen(context, "com.zalmerio.android.ui.wealth.WealthProductActivity")
                .putExtra("EXTRA_PAY_TYPE", Integer.parseInt(payType))
                .putExtra("fullscreen", false);
        start(context, intent);
    }

    /** A user's home page. */
    public static void openUserHome(FragmentActivity activity, SimpleUserModel user, UserModel currentUser) {
        Intent intent = screen(activity, "com.zalmerio.android.ui.user.MainOtherActivity")
                .putExtra("user_id", user.getUserId())
                .putExtra("extra_user_is_me", currentUser != null && currentUser.getUserId() == user.getUserId());
        start(activity, intent);
    }

    /** A user's avatar, full size. */
    public static void openUserAvatar(Context context, SimpleUserModel user) {
        Intent intent = screen(context, "com.zalmerio.android.ui.user.AvatarActivity")
                .putExtra("user_id", user.getUserId())
                .putExtra("avatar_url", user.getAvatarUrl());
        start(context, intent);
    }

    private static Intent screen(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    private static void start(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
