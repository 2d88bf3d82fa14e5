package com.zalmerio.android.ui.user.view;

import android.content.Context;

import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.network.response.replay.DeleteReplayBatchResponse;
import com.zalmerio.android.data.network.response.user.UserReplayResponse;

import java.util.ArrayList;

public interface UserReplayView {
    Context getViewContext();

    void showMessage(String content);

    void showReplays(UserReplayResponse userReplayResponse);

    void showNoNetwork();

    void showLoading();

    void showEmpty();

    void onDeleteSuccess(DeleteReplayBatchResponse response);

    void onDeleteError();

    ArrayList<LiveModel> getReplayList();
}
