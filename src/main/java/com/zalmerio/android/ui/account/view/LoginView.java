/*
 * Screen side of LoginPresenter: progress, toasts by string resource, the filled-in country code
 * and sign-in success.
 */
package com.zalmerio.android.ui.account.view;

import android.content.Context;

public interface LoginView {
    Context getViewContext();

    void showMessage(String message);

    void showToast(int strRes);

    void showProgress(int strRes);

    void dismissProgress();

    void onLoginSuccess();

    void setCountryCode(String countryCode);
}
