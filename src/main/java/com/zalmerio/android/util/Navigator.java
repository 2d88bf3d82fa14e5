package com.zalmerio.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalmerio.android.base.app.AppManager;
import com.zalmerio.android.data.model.user.SimpleUserModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.chatroom.PrepareFragment;
import com.zalmerio.android.ui.main.MainActivity;
import com.zalmerio.android.ui.main.widget.splash.SplashView;
import com.zalmerio.android.ui.user.DialogFollowFragment;
import com.zalmerio.android.ui.user.FollowersDialogFragment;
import com.zalmerio.android.ui.user.FollowingDialogFragment;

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

    /** A user's home page, from a list that holds the user. */
    public static void openUserPage(Activity activity, UserModel user, UserModel currentUser) {
        openUserProfile(activity, user.getUserId(), currentUser);
    }

    /** A user's home page, from a list that holds his id only. */
    public static void openUserPageById(Activity activity, int userId, UserModel currentUser) {
        openUserProfile(activity, userId, currentUser);
    }

    /** A user's home page, from a list that holds the user. */
    public static void startUserDetail(Activity activity, UserModel user, UserModel currentUser) {
        openUserProfile(activity, user.getUserId(), currentUser);
    }

    /** A user's home page, by his id. */
    public static void openUserProfile(Context context, int userId, UserModel currentUser) {
        Intent intent = screen(context, "com.zalmerio.android.ui.user.MainOtherActivity")
                .putExtra("user_id", userId)
                .putExtra("extra_user_is_me", currentUser != null && currentUser.getUserId() == userId);
        start(context, intent);
    }

    /** A user's avatar, full size. */
    public static void openUserAvatar(Context context, SimpleUserModel user) {
        Intent intent = screen(context, "com.zalmerio.android.ui.user.AvatarActivity")
                .putExtra("user_id", user.getUserId())
                .putExtra("avatar_url", user.getAvatarUrl());
        start(context, intent);
    }

    /** The main screen, with the screens opened before it closed (the sign-up chain's end). */
    public static void navigateToMain(Activity activity) {
        AppManager.getInstance().clearBackStack();
        activity.startActivity(MainActivity.createIntent(activity));
    }

    /**
     * The welcome splash over the main screen; the screen (a SplashView) gets its live entry back
     * when the splash goes, or at once while the app has no splash.
     */
    public static void showWelcome(Activity activity) {
        if (!dialog(activity, "com.zalmerio.android.ui.main.widget.splash.SplashDialog") && activity instanceof SplashView) {
            ((SplashView) activity).showLiveEntry();
        }
    }

    /** The guide that points a new user at their tasks. */
    public static void showTaskGuide(Activity activity) {
        dialog(activity, "com.zalmerio.android.ui.task.TaskGuideFragment");
    }

    /** The user's task list, where finished tasks give their reward. */
    public static void showTaskCompleted(Context context) {
        start(context, screen(context, "com.zalmerio.android.ui.task.MyTaskActivity"));
    }

    /** The users that a user follows, in a dialog over the screen; fromContacts hands a tapped one on whole. */
    public static void openFollowing(Activity activity, int userId, boolean fromContacts) {
        showFollowDialog(activity, new FollowingDialogFragment(), userId, fromContacts);
    }

    /** A user's followers, in a dialog over the screen. */
    public static void openFollowers(Activity activity, int userId, boolean fromContacts) {
        showFollowDialog(activity, new FollowersDialogFragment(), userId, fromContacts);
    }

    private static void showFollowDialog(Activity activity, DialogFollowFragment dialog, int userId, boolean fromContacts) {
        Bundle args = new Bundle();
        args.putInt("user_id", userId);
        args.putBoolean("user_fragment_from", fromContacts);
        dialog.setArguments(args);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), dialog.getClass().getName());
    }

    /** Shows the dialog fragment of that class over the screen; false when the app has none. */
    private static boolean dialog(Activity activity, String className) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        try {
            Fragment fragment = fragments.getFragmentFactory().instantiate(activity.getClassLoader(), className);
            ((DialogFragment) fragment).show(fragments, className);
            return true;
        } catch (Fragment.InstantiationException e) {
            return false;
        }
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
