/*
 * Calls CoinsPresenter makes on a coins screen: its context, the loaded balance, and a failure's
 * message.
 */
package com.zalmerio.android.ui.user.view;

import android.content.Context;

import com.zalmerio.android.data.model.balance.BalanceModel;

public interface CoinsView {
    Context getViewContext();

    void showMessage(String message);

    void showBalance(BalanceModel model);
}
