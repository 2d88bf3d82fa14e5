package com.zalmerio.android.ui.user.view;

import android.content.Context;

import com.zalmerio.android.data.model.user.UserRelationModel;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.response.user.UserRelationListResponse;

import java.util.ArrayList;

/** A list of a user's follows or followers; the message calls that only some lists answer have empty defaults. */
public interface UserListView {
    Context getViewContext();

    ArrayList<UserRelationModel> getRelations();

    void showRelations(UserRelationListResponse response);

    void showNoNetwork();

    void showError();

    void showEmpty();

    void onFollowError(int uid, BaseResponse response);

    void onUnfollowError(int uid, BaseResponse response);

    default void showMessage(String content) {
    }

    default void showToast(String text) {
    }
}
