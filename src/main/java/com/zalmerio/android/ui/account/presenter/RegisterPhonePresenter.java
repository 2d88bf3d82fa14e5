/*
 * Creates an account from a phone verify token and a name, saves the returned user through the
 * account data manager, and hands the whole response to the view. Loading is shown from the call
 * until the result arrives. detachView clears the view and unsubscribes the sign-up, so no
 * callback reaches a screen that has gone.
 */
package com.zalmerio.android.ui.account.presenter;

import android.content.Context;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.account.view.RegisterPhoneView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Opens the account of the proven phone under the chosen name; the new account is signed in.
 */
public class RegisterPhonePresenter {
    private final DataManager dataManager;
    private RegisterPhoneView view;
    private Subscription request;

    @Inject
    public RegisterPhonePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(RegisterPhoneView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (request != null) {
            request.unsubscribe();
        }
    }

    public void registerPhone(Context context, String name, String verifyPhoneToken) {
        view.showLoading(R.string.account_signing_up);
        request = dataManager.getDataSource(context).signUp(verifyPhoneToken, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The user is stored before the view check, so saving does not wait on an
                    // attached view.
                    dataManager.getAccountDataManager().saveUser(response.getUserModel());
                    if (view != null) {
                        view.hideLoading();
                        view.onRegisterSuccess(response);
                    }
                }, error -> {
                    // Every error, whatever its kind, shows the same sign-up-failed toast.
                    if (view != null) {
                        view.hideLoading();
                        view.showToast(R.string.account_sign_up_failed);
                    }
                });
    }
}
