/*
 * Runs a password change for an attached ChangePasswordView. It shows progress, sends the old and
 * new passwords on the IO scheduler, and reports back on the main thread. Callers must attach a
 * view before changing the password. Detaching clears the view and cancels any request still in
 * flight.
 */
package com.zalmerio.android.ui.account.presenter;

import android.content.Context;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.account.view.ChangePasswordView;

import javax.inject.Inject;

import retrofit2.HttpException;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Changes the signed-in account's password, given the old one.
 */
public class ChangePasswordPresenter {
    private final DataManager dataManager;
    /**
     * Null after detachView; both callbacks check it so that a late answer does not touch a closed
     * screen.
     */
    private ChangePasswordView view;
    private Subscription request;

    @Inject
    public ChangePasswordPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(ChangePasswordView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        // Null until the first request is made.
        if (request != null) {
            request.unsubscribe();
        }
    }

    /** The screen has checked the new password and its confirmation already. */
    public void changePassword(Context context, String oldPassword, String newPassword, String confirmPassword) {
        // Requires an attached view, as this line calls it directly.
        view.showProgress(R.string.account_saving_password);
        request = dataManager.getDataSource(context).changePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideProgress();
                        view.onNetworkResult(true);
                        view.showToast(R.string.account_password_changed);
                    }
                }, error -> {
                    if (view != null) {
                        view.hideProgress();
                        // An HttpException means the server answered with an error status, so the
                        // password stays unsaved. Any other error, such as a failed connection, is
                        // reported as a network failure.
                        if (error instanceof HttpException) {
                            view.showToast(R.string.account_password_not_saved);
                        } else {
                            view.onNetworkResult(false);
                        }
                    }
                });
    }
}
