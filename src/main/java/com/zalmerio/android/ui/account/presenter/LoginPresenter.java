/*
 * Signs in through the ApiService given by setDependencies, saves the user the backend returns
 * through the account data manager, and tells the view whether it succeeded or which kind of
 * failure happened. setDependencies must come before login. It also fills in the default country
 * code for the view's context when one exists. A progress dismissal or detachView cancels the
 * sign-in.
 */
package com.zalmerio.android.ui.account.presenter;

import android.content.Context;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.ApiService;
import com.zalmerio.android.ui.account.view.LoginView;

import javax.inject.Inject;

import retrofit2.HttpException;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs in with a phone number and its password; the account and its session are kept.
 */
public class LoginPresenter {
    private final DataManager dataManager;
    private LoginView view;
    private ApiService api;
    /**
     * The sign-in in flight. It is null again once onProgressDismissed has cancelled it.
     */
    private Subscription request;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(LoginView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        onProgressDismissed();
    }

    /** The API to call; the phone's country code is filled in from the device's country. */
    public void setDependencies(LoginView view, ApiService api) {
        this.view = view;
        this.api = api;
        String code = dataManager.getDefaultCountryCode(view.getViewContext());
        if (code != null) {
            view.setCountryCode(code);
        }
    }

    public void login(Context context, String countryCode, String phone, String password) {
        view.showProgress(R.string.account_logging_in);
        request = api.loginByPhone(countryCode, phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Saving comes first and does not depend on a view, so the account is stored
                    // whatever state the view is in.
                    dataManager.getAccountDataManager().saveUser(response.getUserModel());
                    if (view != null) {
                        view.dismissProgress();
                        view.onLoginSuccess();
                    }
                }, error -> {
                    if (view != null) {
                        view.dismissProgress();
                        // An HttpException is a server error status and gets the login-failed
                        // message. Any other error, such as a dropped connection, shows the
                        // generic network message.
                        view.showToast(error instanceof HttpException ? R.string.account_login_failed
                                : R.string.global_network_error);
                    }
                });
    }

    /** Closing the progress dialog gives up the sign-in under way. */
    public void onProgressDismissed() {
        if (request != null) {
            request.unsubscribe();
            request = null;
        }
    }
}
