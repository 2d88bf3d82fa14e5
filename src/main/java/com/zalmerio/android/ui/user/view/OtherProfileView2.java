/*
 * Calls OtherProfilePresenter2 makes on a profile tab: its context, the loaded user, and a
 * failure's message.
 */
package com.zalmerio.android.ui.user.view;

import android.content.Context;

import com.zalmerio.android.data.model.user.UserModel;

public interface OtherProfileView2 {
    Context getViewContext();

    void showMessage(String content);

    void showUserProfile(UserModel userModel);
}
