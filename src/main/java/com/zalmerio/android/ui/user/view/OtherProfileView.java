/*
 * Calls OtherProfilePresenter makes on another user's page: its context, a toast for any failed
 * request, and one show or set call for each thing it loads.
 */
package com.zalmerio.android.ui.user.view;

import android.content.Context;

import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.balance.InoutResponse;

public interface OtherProfileView {
    Context getViewContext();

    void showToast(String text);

    void showUserInfo(UserModel user);

    void showInoutInfo(InoutResponse response);

    void setFollowState(boolean follow);

    /**
     * True when the user is on the signed-in user's blacklist.
     */
    void setBlockState(boolean block);

    void showLiveStatus(LiveModel liveModel);
}
