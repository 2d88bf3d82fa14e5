/*
 * Asks the backend to text a verification code to a phone and, on success, passes the returned sms
 * token to the view so it can open the code screen. setDependencies must run before
 * requestVerificationCode, since it supplies the ApiService used there. It also fills in the
 * country code that the DataManager gives for the view's context, when there is one. Dismissing
 * the progress or detaching cancels the pending request.
 */
package com.zalmerio.android.ui.account.presenter;

import android.content.Context;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.ApiService;
import com.zalmerio.android.ui.account.view.ForgetPasswordView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A forgotten password starts with a verification code sent to the account's phone.
 */
public class ForgetPasswordPresenter {
    private final DataManager dataManager;
    private ForgetPasswordView view;
    private ApiService api;
    private Subscription request;

    @Inject
    public ForgetPasswordPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(ForgetPasswordView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        onProgressDismissed();
    }

    public void setDependencies(ForgetPasswordView view, ApiService api) {
        this.view = view;
        this.api = api;
        String code = dataManager.getDefaultCountryCode(view.getViewContext());
        if (code != null) {
            view.setCountryCode(code);
        }
    }

    /**
     * Without a network it shows the error and returns before any progress or request. Otherwise
     * progress stays up until success, failure or a dismissal.
     */
    public void requestVerificationCode(Context context, String countryCode, String phone) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showNetworkError(false);
            return;
        }
        view.showProgress(R.string.account_sending_code);
        request = api.sendSms(countryCode, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.dismissProgress();
                        view.goToPhoneConfirm(response.getSmsToken());
                    }
                }, error -> {
                    if (view != null) {
                        view.dismissProgress();
                        view.showToast(R.string.account_send_code_failed);
                    }
                });
    }

    /**
     * Unsubscribing stops the result callbacks, and clearing the field makes a second call do
     * nothing.
     */
    public void onProgressDismissed() {
        if (request != null) {
            request.unsubscribe();
            request = null;
        }
    }
}
