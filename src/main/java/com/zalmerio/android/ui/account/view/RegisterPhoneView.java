/*
 * Screen side of RegisterPhonePresenter: a loading indicator with a text resource, toasts, and the
 * account response when sign-up succeeds.
 */
package com.zalmerio.android.ui.account.view;

import android.content.Context;

import com.zalmerio.android.data.network.response.account.AccountResponse;

public interface RegisterPhoneView {
    Context getViewContext();

    void showMessage(String message);

    void showToast(int stringId);

    void showLoading(int stringId);

    void hideLoading();

    void onRegisterSuccess(AccountResponse response);
}
