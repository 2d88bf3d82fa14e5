package com.zalmerio.android.ui.account.view;

import android.content.Context;

public interface SignUpView {
    Context getViewContext();

    void showError(String text);

    void showToast(int stringId);

    void showLoading(int messageId);

    void hideLoading();

    /** The code was sent; regToken names it on the code screen. */
    void goToConfirmation(String regToken);

    void showCountryCode(String code);

    /** The phone already has an account. */
    void showPhoneUsedDialog();
}
