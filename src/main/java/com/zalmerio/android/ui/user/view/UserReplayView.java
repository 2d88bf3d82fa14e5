/*
 * Calls UserReplayPresenter makes on a replay list: load, empty, no-network and delete results,
 * with empty or null defaults for the rest.
 */
package com.zalmerio.android.ui.user.view;

import android.content.Context;

import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.network.response.replay.DeleteReplayBatchResponse;
import com.zalmerio.android.data.network.response.user.UserReplayResponse;

import java.util.ArrayList;

/**
 * A list of a user's replays (UserReplayActivity, OtherReplaysFragment). The calls that only some
 * lists answer have empty defaults.
 */
public interface UserReplayView {
    Context getViewContext();

    void showReplays(UserReplayResponse userReplayResponse);

    void showNoNetwork();

    void showEmpty();

    void onDeleteSuccess(DeleteReplayBatchResponse response);

    default void onDeleteError() {
    }

    default void showLoading() {
    }

    default void showError() {
    }

    default void showMessage(String content) {
    }

    default void showToast(String text) {
    }

    default void resetBottomBar() {
    }

    /**
     * Null by default, meaning the view keeps no list.
     */
    default ArrayList<LiveModel> getReplays() {
        return null;
    }

    /**
     * UserReplayPresenter clears this list before showing a first page. By default it is whatever
     * getReplays returns, so a view may override either method.
     */
    default ArrayList<LiveModel> getReplayList() {
        return getReplays();
    }
}
