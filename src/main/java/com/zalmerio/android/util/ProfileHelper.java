package com.zalmerio.android.util;

import android.content.Context;

import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.user.MainMeActivity;

/**
 * Opens a user's profile.
 */
public final class ProfileHelper {
    private ProfileHelper() {
    }

    /** The signed-in user's own page. */
    public static void showProfile(Context context, UserModel user) {
        context.startActivity(MainMeActivity.newIntent(context));
    }
}
