/*
 * Screen side of RecommendBroadcasterPresenter: the user list or its empty, failed and no-network
 * states, progress, the offline dialog when following, leaving, and messages.
 */
package com.zalmerio.android.ui.account.view;

import android.content.Context;

import com.zalmerio.android.data.network.response.user.UserListResponse;

public interface RecommendBroadcasterView {
    Context getViewContext();

    void showUsers(UserListResponse userListResponse);

    void showLoadFailed();

    void showEmptyView();

    void showNoNetwork();

    void showProgress();

    void hideProgress();

    void showDialog();

    void goBack();

    void showMessage(String message);
}
