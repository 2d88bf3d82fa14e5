package com.zalmerio.android.ui.wealth.view;

import android.content.Context;

/** A recharge screen: its messages, its progress while a payment runs, and the new balance. */
public interface WealthView {
    Context getViewContext();

    void showMessage(String text);

    void showAlertDialog(int textId);

    void showProgress(int textId);

    void hideProgress();

    void showTimedDialog(int textId, int delay);

    void showAccountDisabled();

    void updateBalance(int newBalance);
}
