/*
 * Loads the task list and claims rewards through the data source. Each request runs on the io
 * scheduler, and its answer goes to the attached TaskView on the main thread. Every public method
 * reads the view's context when called, so attachView must come first. detachView clears pending
 * requests, and the callbacks check the view for null. Failures go to separate view methods:
 * onLoadError for the list, onRewardNetworkError for a task reward and showNetworkErrorView for
 * the basic reward.
 */
package com.zalmerio.android.ui.task;

import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The user's tasks (the basic ones, done once, and the daily ones) with their state (1 to do, 2
 * done and its reward waiting, 3 rewarded); taking a task's reward, and the rubies for having
 * taken all the basic ones.
 */
public class MyTaskPresenter {
    private final DataManager dataManager;
    private TaskView view;
    private final CompositeSubscription requests = new CompositeSubscription();

    @Inject
    public MyTaskPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(TaskView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        // clear keeps the composite usable after a later attach.
        requests.clear();
    }

    public void loadTasks() {
        // Only the list load checks the network first; the reward calls go straight to the request
        // and rely on their error callbacks.
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            view.onNetworkUnavailable();
            return;
        }
        requests.add(dataManager.getDataSource(view.getViewContext()).getTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showTasks(response);
                    }
                }, error -> {
                    if (view != null) {
                        view.onLoadError();
                    }
                }));
    }

    public void receiveTaskReward(final int position, final int taskId, final int viewType, int id) {
        requests.add(dataManager.getDataSource(view.getViewContext()).receiveTaskReward(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        // The response itself is not read; the view gets back the position, kind
                        // and task id it passed in.
                        view.onRewardReceived(position, viewType, taskId);
                    }
                }, error -> {
                    if (view != null) {
                        view.onRewardNetworkError();
                    }
                }));
    }

    public void receiveBasicRubyReward() {
        requests.add(dataManager.getDataSource(view.getViewContext()).receiveBasicTaskReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.onBasicTaskRewarded();
                    }
                }, error -> {
                    if (view != null) {
                        view.showNetworkErrorView();
                    }
                }));
    }
}
