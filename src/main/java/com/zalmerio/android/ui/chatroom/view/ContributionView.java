/*
 * The callbacks a contributors list answers. Only the methods without a body must be written by
 * every list; the rest can be left empty.
 */
package com.zalmerio.android.ui.chatroom.view;

import android.content.Context;

import com.zalmerio.android.data.model.contribute.CurrentUserModel;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.response.contribute.ContributorsListResponse;

/**
 * A list of a user's contributors (ContributionActivity, OtherMoonsFragment). The calls that only
 * some lists answer have empty defaults.
 */
public interface ContributionView {
    Context getViewContext();

    void showMessage(String message);

    /**
     * isRefresh is true when this page replaces the list rather than extending it.
     */
    void showContributors(ContributorsListResponse response, boolean isRefresh);

    void showNoNetwork();

    void showEmpty();

    default void showCurrentUser(CurrentUserModel userModel) {
    }

    default void onCurrentUserLoaded(CurrentUserModel userModel) {
    }

    default void showLoading() {
    }

    default void showError() {
    }

    /**
     * Also called when no server answer came, with an empty BaseResponse in place of one.
     */
    default void onFollowFailed(int userId, BaseResponse response) {
    }

    default void onUnfollowFailed(int userId, BaseResponse response) {
    }

    default void onRequestSuccess(int tag, BaseResponse response) {
    }

    default void onRequestError(int tag, BaseResponse response) {
    }
}
