/*
 * Screen side of the task list. The presenter's result callbacks reach it on the main thread, and
 * the presenter asks it for a context before every request.
 */
package com.zalmerio.android.ui.task;

import android.content.Context;

import com.zalmerio.android.data.network.response.task.MyTaskResponse;

public interface TaskView {
    Context getViewContext();

    void onMessage(String message);

    void showTasks(MyTaskResponse myTaskResponse);

    void onLoadError();

    void onRewardReceived(int position, int viewtype, int taskId);

    void onNetworkUnavailable();

    void onBasicTaskRewarded();

    void onRewardNetworkError();

    void showNetworkErrorView();
}
