/*
 * Drives the code screen of the forgotten-password flow. verifyCode sends the sms token and the
 * typed code; when the backend accepts them, it passes the returned phone verify token to the view
 * for the new-password step. A rejection shows a toast and clears the typed code. resendCode asks
 * for a fresh SMS and gives the view the new sms token, which later verifyCode calls must use.
 * Both methods check the network first and use the DataManager's data source for the given
 * context.
 */
package com.zalmerio.android.ui.account.presenter;

import android.content.Context;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.ApiService;
import com.zalmerio.android.data.network.request.account.VerifyPhoneRequest;
import com.zalmerio.android.ui.account.view.PhoneConfirmTooView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Checks the code sent for a forgotten password; a right one leads to the new password, a wrong
 * one empties the fields. The code can be sent again.
 */
public class PhoneConfirmTooPresenter {
    private final DataManager dataManager;
    private PhoneConfirmTooView view;
    /**
     * Shared by both requests: starting one replaces the stored reference, and detachView cancels
     * whichever request was stored last.
     */
    private Subscription request;

    @Inject
    public PhoneConfirmTooPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(PhoneConfirmTooView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (request != null) {
            request.unsubscribe();
        }
    }

    public void verifyCode(Context context, String smsToken, String code) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showNetworkError(false);
            return;
        }
        ApiService api = dataManager.getDataSource(context);
        VerifyPhoneRequest verify = new VerifyPhoneRequest();
        verify.setSms_token(smsToken);
        verify.setSms_code(code);
        view.showProgress(R.string.account_verifying_code);
        request = api.verifySms(verify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideProgress();
                        view.navigateToNewPassword(response.getPhone_verify_token());
                    }
                }, error -> {
                    // Any error, not only a rejected code, shows the wrong-code toast and empties
                    // the code fields.
                    if (view != null) {
                        view.hideProgress();
                        view.showToast(R.string.account_code_wrong);
                        view.clearCodeFields();
                    }
                });
    }

    public void resendCode(Context context, String countryCode, String phone) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showNetworkError(false);
            return;
        }
        // A resend shows no progress, so its only feedback is the new token or a toast.
        request = dataManager.getDataSource(context).sendSms(countryCode, phone)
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
}
