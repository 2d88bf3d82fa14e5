/*
 * Loads a user's contributors one page at a time and lets the list follow or unfollow them, with
 * each answer reaching the view on the main thread. loadContributors checks the network, asks the
 * data source on an io thread, and passes the page on. On a refresh it also passes the signed-in
 * user's own entry. It stores the Context that follow and unfollow later use, so a load must run
 * before either of them. detachView drops the view and cancels the last load, and every callback
 * checks the view first because the answer can arrive after detaching.
 */
package com.zalmerio.android.ui.chatroom.presenter;

import android.content.Context;

import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.ui.chatroom.view.ContributionView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A user's contributors (who gave him the most coins), a page at a time, and on the first page the
 * signed-in user's own gift and place among them; following them from the list.
 */
public class ContributionPresenter {
    /**
     * Page length sent with every contributors request.
     */
    private static final int PAGE_SIZE = 20;

    private final DataManager dataManager;
    private ContributionView view;
    /**
     * Holds only the most recent load, since each call replaces it; this is the one detachView
     * cancels.
     */
    private Subscription request;
    /**
     * Set by each loadContributors call and reused by follow and unfollow to reach the data
     * source.
     */
    private Context context;

    @Inject
    public ContributionPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(ContributionView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (request != null) {
            // Unsubscribing stops the callbacks of a load still in flight. The field keeps its
            // reference, so a second detach just unsubscribes again.
            request.unsubscribe();
        }
    }

    public void loadContributors(int userId, int offset, final boolean isRefresh, Context context) {
        this.context = context;
        // Without a network no request goes out, and the view only hears showNoNetwork.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showNoNetwork();
            return;
        }
        request = dataManager.getDataSource(context).getContributors(userId, offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The view may have been detached while the request ran.
                    if (view != null) {
                        view.showContributors(response, isRefresh);
                        // The signed-in user's own entry is shown only on a refresh, which loads
                        // the first page, and only when the server sent one.
                        if (isRefresh && response.getCurrentUserModel() != null) {
                            view.showCurrentUser(response.getCurrentUserModel());
                        }
                    }
                }, error -> {
                    if (view != null) {
                        view.showError();
                    }
                });
    }

    /** Follows a contributor; a refusal goes back to the list, which undoes its button. */
    public void follow(final int userId) {
        dataManager.getDataSource(context).follow(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.onFollowFailed(userId, response);
                    }
                }, error -> {
                    if (view != null) {
                        // A transport error has no server answer, so an empty BaseResponse stands
                        // in its place in the callback.
                        view.onFollowFailed(userId, new BaseResponse());
                    }
                });
    }

    public void unfollow(final int userId) {
        dataManager.getDataSource(context).unfollow(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.onUnfollowFailed(userId, response);
                    }
                }, error -> {
                    if (view != null) {
                        view.onUnfollowFailed(userId, new BaseResponse());
                    }
                });
    }
}
