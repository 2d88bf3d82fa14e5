/*
 * Sends the phone-verification token and the new password to the backend's password reset, saves
 * the returned user, and reports progress and the outcome to the attached view. attachView must
 * come before resetPassword, because resetPassword calls the view at once. detachView drops the
 * view and cancels the request in flight. The request runs on the io scheduler and its result
 * arrives on the main thread, so view calls stay on the UI thread.
 */
package com.zalmerio.android.ui.account.presenter;

import android.content.Context;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.request.account.ChangePasswordRequest;
import com.zalmerio.android.ui.account.view.ConfirmNewPasswordView;

import javax.inject.Inject;

import retrofit2.HttpException;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sets the new password of the phone just verified; the account is signed in with it.
 */
public class ConfirmNewPasswordPresenter {
    private final DataManager dataManager;
    private ConfirmNewPasswordView view;
    /**
     * The latest reset in flight, kept so that detachView can unsubscribe it.
     */
    private Subscription request;

    @Inject
    public ConfirmNewPasswordPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(ConfirmNewPasswordView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (request != null) {
            request.unsubscribe();
        }
    }

    public void resetPassword(Context context, String verifyPhoneToken, String password) {
        ChangePasswordRequest reset = new ChangePasswordRequest();
        reset.setToaken(verifyPhoneToken);
        reset.setPassword(password);
        view.showProgress(R.string.account_saving_password);
        request = dataManager.getDataSource(context).resetPassword(reset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The user is saved before the view check, so the signed-in account is stored
                    // even when no view is attached.
                    dataManager.getAccountDataManager().saveUser(response.getUserModel());
                    if (view != null) {
                        view.hideProgress();
                        view.onPasswordChanged(response);
                    }
                }, error -> {
                    if (view != null) {
                        view.hideProgress();
                        // An HttpException means the server answered with an error status, so it
                        // gets the not-saved toast. Any other error, such as a lost connection,
                        // goes to onNetworkResult(false).
                        if (error instanceof HttpException) {
                            view.showToast(R.string.account_password_not_saved);
                        } else {
                            view.onNetworkResult(false);
                        }
                    }
                });
    }
}
