/*
 * Loads a page of a user's follows or followers and sends follow and unfollow requests from that
 * list, passing every result to the attached view. Requests run on the io scheduler, answer on the
 * main thread, and reach the view only while one is attached; detachView cancels them all. follow
 * and unfollow read the view's context, so a view must be attached first.
 */
package com.zalmerio.android.ui.user.presenter;

import android.content.Context;

import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.ui.user.view.UserListView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The users a user follows (list type 1) or who follow him (2), a page at a time, each with the
 * signed-in user's relation to him; following and unfollowing them from the list.
 */
public class UserListPresenter {
    private final DataManager dataManager;
    private UserListView view;
    private final CompositeSubscription requests = new CompositeSubscription();

    @Inject
    public UserListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(UserListView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        requests.clear();
    }

    /**
     * listType 2 asks for "followers"; any other value, 1 included, asks for "following". offset
     * and count pass through unchanged to pick the page, e.g. offset 20 with count 20 for the
     * second page of twenty.
     */
    public void loadRelations(int listType, int userId, int offset, int count, Context context) {
        // Without a connection no request starts, and the view shows its no-network state.
        if (!NetworkUtils.isConnected(context)) {
            view.showNoNetwork();
            return;
        }
        requests.add(dataManager.getDataSource(context)
                .getRelations(listType == 2 ? "followers" : "following", userId, offset, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showRelations(response);
                    }
                }, error -> {
                    if (view != null) {
                        view.showError();
                    }
                }));
    }

    public void follow(final int userId) {
        requests.add(dataManager.getDataSource(view.getViewContext()).follow(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        // The backend's answer goes to onFollowError whether or not it reports
                        // success, so the view decides from the response what to do for this user
                        // id.
                        view.onFollowError(userId, response);
                    }
                }, error -> {
                    if (view != null) {
                        // A failed request passes a new, empty BaseResponse, so the view gets the
                        // same call as for an answer.
                        view.onFollowError(userId, new BaseResponse());
                    }
                }));
    }

    public void unfollow(final int userId) {
        requests.add(dataManager.getDataSource(view.getViewContext()).unfollow(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        // As with follow, every answer goes to onUnfollowError with the user id,
                        // and a failure sends a new BaseResponse.
                        view.onUnfollowError(userId, response);
                    }
                }, error -> {
                    if (view != null) {
                        view.onUnfollowError(userId, new BaseResponse());
                    }
                }));
    }
}
