package com.zalmerio.android.ui.message.listener;

import com.zalmerio.android.data.model.user.UserModel;

/** A tap on a message's avatar: the user who sent it. */
public interface MessageAvatarListener {
    void openUserProfile(UserModel userModel);
}
