package com.zalmerio.android.ui.account.view;

import android.content.Context;

public interface ForgetPasswordView {
    Context getViewContext();

    void showMessage(String message);

    void showToast(int strRes);

    void setCountryCode(String countryCode);

    void dismissProgress();

    /** The code was sent; its sms_token goes with the phone to the code screen. */
    void goToPhoneConfirm(String smsToken);

    void showProgress(int strRes);

    void showNetworkError(boolean isNetworkAvailable);
}
