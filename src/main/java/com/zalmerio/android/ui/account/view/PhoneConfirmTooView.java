/*
 * Screen side of PhoneConfirmTooPresenter: progress, toasts, a fresh sms token after a resend,
 * clearing the code fields, and the token for the new-password step.
 */
package com.zalmerio.android.ui.account.view;

import android.content.Context;

public interface PhoneConfirmTooView {
    Context getViewContext();

    void showMessage(String message);

    void showToast(int messageResId);

    void showProgress(int msgId);

    void hideProgress();

    void onNewSmsToken(String smsToken);

    void clearCodeFields();

    void navigateToNewPassword(String smsToken);

    void showNetworkError(boolean isOnLine);
}
