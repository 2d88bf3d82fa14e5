package com.lanvalix.md.user.avatar;

import android.widget.TextView;

import com.lanvalix.data.user.model.UserInfo;

import widget.ui.view.utils.TextViewUtils;

/**
 * Shows a user's avatar and name in the app's views.
 */
public class UserAvatarLoader {

    /** The user's display name, or no text for no user. */
    public static void bindName(UserInfo user, TextView nameView) {
        TextViewUtils.setText(nameView, user == null ? "" : user.getDisplayName());
    }
}
