/*
 * Loads recommended users from the backend, tagged with where the list is shown ("signup" or
 * "follow"). It follows the users the user picked in a single request and then leaves the screen.
 * Both paths check connectivity first: a failed check shows the no-network view when loading, or a
 * dialog when following. Progress is shown around each request, and results reach the view on the
 * main thread only while it is attached.
 */
package com.zalmerio.android.ui.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.response.user.UserListResponse;
import com.zalmerio.android.ui.account.view.RecommendBroadcasterView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The broadcasters recommended to a new account (after sign-up) or from the follow list, and the
 * follow of those the user kept selected.
 */
public class RecommendBroadcasterPresenter {
    private final DataManager dataManager;
    private RecommendBroadcasterView view;
    private Subscription request;

    @Inject
    public RecommendBroadcasterPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(RecommendBroadcasterView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (request != null) {
            request.unsubscribe();
        }
    }

    public void loadRecommendBroadcasters(Context context) {
        load(context, "signup");
    }

    public void loadFollowRecommendBroadcasters(Context context) {
        load(context, "follow");
    }

    /**
     * from is passed as is to getRecommendUsers; the two public loaders differ only in this value.
     */
    private void load(Context context, String from) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            view.showNoNetwork();
            return;
        }
        view.showProgress();
        request = dataManager.getDataSource(context).getRecommendUsers(from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UserListResponse response) -> {
                    if (view != null) {
                        view.hideProgress();
                        // A null user list counts as empty, while an empty but non-null list still
                        // goes to showUsers.
                        if (response.getUserModels() == null) {
                            view.showEmptyView();
                        } else {
                            view.showUsers(response);
                        }
                    }
                }, error -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showLoadFailed();
                    }
                });
    }

    /** Follows the selected users, then leaves the screen; with none selected it just leaves. */
    public void followBroadcasters(Context context, List<Integer> userIds) {
        // An empty selection needs no request, so the method returns before the network check.
        if (userIds.isEmpty()) {
            view.goBack();
            return;
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            view.showDialog();
            return;
        }
        view.showProgress();
        // The ids are joined by commas into one parameter, so [3, 17, 42] is sent as "3,17,42".
        request = dataManager.getDataSource(context).followUsers(TextUtils.join(",", userIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideProgress();
                        view.goBack();
                    }
                }, error -> {
                    if (view != null) {
                        view.hideProgress();
                        // Any failure shows the generic network message and leaves the screen
                        // open, so the user can try again.
                        view.showMessage(context.getString(R.string.global_network_error));
                    }
                });
    }
}
