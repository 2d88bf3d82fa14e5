/*
 * Handles the sign-up code screen with three requests on the DataManager's data source. verifyCode
 * exchanges the sms token and the typed code for a phone verify token. resendCode asks for a new
 * sign-up SMS with the country code, phone and password and returns a new sms token. bindPhone
 * attaches a phone to the account, after which the view finishes. Each result arrives on the main
 * thread and is dropped when no view is attached.
 */
package com.zalmerio.android.ui.account.presenter;

import android.content.Context;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.request.account.VerifyPhoneRequest;
import com.zalmerio.android.ui.account.view.PhoneConfirmationView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Checks the sign-up code; a right one gives the token that proves the phone. The code can be
 * sent again, and a proven phone can be bound to the signed-in account.
 */
public class PhoneConfirmationPresenter {
    private final DataManager dataManager;
    private PhoneConfirmationView view;
    /**
     * Only the most recently started request is held, and detachView unsubscribes that one.
     */
    private Subscription request;

    @Inject
    public PhoneConfirmationPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(PhoneConfirmationView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (request != null) {
            request.unsubscribe();
        }
    }

    public void verifyCode(Context context, String smsToken, String code) {
        VerifyPhoneRequest verify = new VerifyPhoneRequest();
        verify.setSms_token(smsToken);
        verify.setSms_code(code);
        view.showProgress(R.string.account_verifying_code);
        request = dataManager.getDataSource(context).verifySms(verify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideProgress();
                        view.onSmsTokenReceived(response.getPhone_verify_token());
                    }
                }, error -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showToast(R.string.account_code_wrong);
                        // The fields are cleared after the toast on any error, so the user types
                        // the whole code again.
                        view.clearCodeFields();
                    }
                });
    }

    /**
     * The password goes with the resend because the sign-up SMS request takes it, as in the first
     * send. Success gives the view a new sms token for later verifyCode calls.
     */
    public void resendCode(Context context, String countryCode, String phone, String password) {
        request = dataManager.getDataSource(context).sendSignUpSms(countryCode, phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.onNewSmsToken(response.getSmsToken());
                    }
                }, error -> {
                    if (view != null) {
                        view.showToast(R.string.account_send_code_failed);
                    }
                });
    }

    /**
     * Shows no progress. Success ends the screen through finishWithResult, and any error shows the
     * bind failure.
     */
    public void bindPhone(Context context, String countryCode, String phone) {
        request = dataManager.getDataSource(context).bindPhone(countryCode, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.finishWithResult();
                    }
                }, error -> {
                    if (view != null) {
                        view.showBindFailed();
                    }
                });
    }
}
