package com.zalmerio.android.ui.account.presenter;

import android.content.Context;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.account.view.SignUpView;

import javax.inject.Inject;

import retrofit2.HttpException;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A new account (or a phone for the signed-in one) starts with a code sent to the phone; the
 * backend keeps the password until the code is confirmed.
 */
public class SignUpPresenter {
    /** The backend's answer when the phone already has an account. */
    static final int PHONE_USED = 409;

    private final DataManager dataManager;
    private SignUpView view;
    private Subscription request;

    @Inject
    public SignUpPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(SignUpView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        cancelRequest();
    }

    /** Shows the device country's code, when the shipped list has it. */
    public void init(Context context, String defaultCountryCode) {
        if (defaultCountryCode != null) {
            view.showCountryCode(defaultCountryCode);
        }
    }

    public void sendVerificationCode(Context context, String countryCode, String phone, String password) {
        view.showLoading(R.string.account_sending_code);
        request = dataManager.getDataSource(context).sendSignUpSms(countryCode, phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideLoading();
                        view.goToConfirmation(response.getSmsToken());
                    }
                }, error -> {
                    if (view != null) {
                        view.hideLoading();
                        if (error instanceof HttpException && ((HttpException) error).code() == PHONE_USED) {
                            view.showPhoneUsedDialog();
                        } else {
                            view.showToast(R.string.account_send_code_failed);
                        }
                    }
                });
    }

    public void cancelRequest() {
        if (request != null) {
            request.unsubscribe();
            request = null;
        }
    }
}
