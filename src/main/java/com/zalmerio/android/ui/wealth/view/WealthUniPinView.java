package com.zalmerio.android.ui.wealth.view;

import android.content.Context;

import com.zalmerio.android.data.model.balance.BalanceModel;

/** The UniPin pay page: it loads the pay address it is given and closes when the payment returns. */
public interface WealthUniPinView {
    Context getViewContext();

    void showMessage(String message);

    void showErrorDialog(int message);

    void loadUrl(String url);

    void showBalance(BalanceModel balance);

    void close();
}
