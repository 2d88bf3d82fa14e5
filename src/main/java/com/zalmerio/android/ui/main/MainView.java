/*
 * The screen's side of the presenter's calls: toasts by text or by resource, starting a live, the
 * update dialog, and refreshes of the user, the live status and the task list.
 */
package com.zalmerio.android.ui.main;

import android.content.Context;

import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.task.MyTaskResponse;

/**
 * The main screen as its presenter sees it.
 */
public interface MainView {
    Context getViewContext();

    void showToastMessage(String msg);

    void showToastResource(int res);

    void startLive();

    /**
     * The presenter passes the account's forced-update flag as mandatory.
     */
    void showUpdateDialog(boolean mandatory);

    void updateUser(UserModel userModel);

    void onLiveStatusChanged(boolean isStarted);

    void onTaskLoaded(MyTaskResponse response);
}
