/*
 * Loads a user's replays a page at a time and deletes a batch of the signed-in user's replays,
 * passing results to the attached view. Only the last request started is held in one subscription,
 * which detachView cancels. A view must be attached first, since each call uses it before the
 * request starts.
 */
package com.zalmerio.android.ui.user.presenter;

import android.content.Context;

import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.user.view.UserReplayView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** A user's replays (his recorded lives), a page at a time, and deleting his own. */
public class UserReplayPresenter {
    private final DataManager dataManager;
    private UserReplayView view;
    private Subscription request;

    @Inject
    public UserReplayPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(UserReplayView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (request != null) {
            request.unsubscribe();
        }
    }

    public void loadReplays(Context context, int userId, int offset, int count) {
        // Without network no request starts; the view shows its no-network state and showLoading
        // is not called.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showNoNetwork();
            return;
        }
        // showLoading has an empty default in UserReplayView, so views without a spinner need not
        // implement it.
        view.showLoading();
        request = dataManager.getDataSource(context).getReplays(userId, offset, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        // a first page replaces the list
                        if (offset == 0 && view.getReplayList() != null) {
                            // The view's own list is emptied in place before showReplays runs.
                            // getReplayList returns null by default, and such views skip this
                            // step.
                            view.getReplayList().clear();
                        }
                        view.showReplays(response);
                    }
                }, error -> {
                    if (view != null) {
                        // A failed load is shown as the no-network state, whatever the cause.
                        view.showNoNetwork();
                    }
                });
    }

    /** Deletes the signed-in user's replays of these lives. */
    public void deleteReplays(int[] liveIds) {
        // The ids are joined with commas and no spaces, e.g. {12, 7, 30} gives "12,7,30", and an
        // empty array gives "".
        StringBuilder ids = new StringBuilder();
        for (int liveId : liveIds) {
            // The separator is left out only while the builder is still empty, that is, before the
            // first id.
            ids.append(ids.length() == 0 ? "" : ",").append(liveId);
        }
        request = dataManager.getDataSource(view.getViewContext()).deleteReplays(ids.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.onDeleteSuccess(response);
                    }
                }, error -> {
                    if (view != null) {
                        view.onDeleteError();
                    }
                });
    }
}
