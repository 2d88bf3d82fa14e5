/*
 * Loads another user's details for a profile tab and hands them, or the failure's message, to the
 * attached view. The view must be attached before loadUserProfile, which reads its context.
 * detachView drops the view and cancels the subscription held here.
 */
package com.zalmerio.android.ui.user.presenter;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.user.view.OtherProfileView2;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The profile tab of another user's page: his id, gender, level and description. */
public class OtherProfilePresenter2 {
    private final DataManager dataManager;
    private OtherProfileView2 view;
    private Subscription request;

    @Inject
    public OtherProfilePresenter2(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(OtherProfileView2 view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        // The subscription is null until the first load, so detaching before any load has nothing
        // to cancel.
        if (request != null) {
            request.unsubscribe();
        }
    }

    public void loadUserProfile(int userId) {
        // Each load replaces the held subscription with its own.
        request = dataManager.getDataSource(view.getViewContext()).getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showUserProfile(response.getUserModel());
                    }
                }, error -> {
                    if (view != null) {
                        view.showMessage(error.getMessage());
                    }
                });
    }
}
