package com.zalmerio.android.ui.account.view;

import android.content.Context;

public interface PhoneConfirmationView {
    Context getViewContext();

    void showMessage(String message);

    void showToast(int messageResId);

    void showProgress(int msgId);

    void hideProgress();

    /** The code was right: the token that proves the phone. */
    void onSmsTokenReceived(String smsToken);

    void onNewSmsToken(String smsToken);

    void clearCodeFields();

    /** The phone is bound to the account. */
    void finishWithResult();

    void showBindFailed();
}
