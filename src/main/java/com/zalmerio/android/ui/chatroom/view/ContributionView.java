package com.zalmerio.android.ui.chatroom.view;

import android.content.Context;

import com.zalmerio.android.data.model.contribute.CurrentUserModel;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.response.contribute.ContributorsListResponse;

public interface ContributionView {
    Context getViewContext();

    void showMessage(String message);

    void showContributors(ContributorsListResponse response, boolean isRefresh);

    void showCurrentUser(CurrentUserModel userModel);

    void showNoNetwork();

    void showError();

    void showEmpty();

    void onFollowFailed(int userId, BaseResponse response);

    void onUnfollowFailed(int userId, BaseResponse response);
}
