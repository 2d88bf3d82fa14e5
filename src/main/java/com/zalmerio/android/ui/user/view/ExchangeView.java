/*
 * Calls ExchangePresenter makes on an exchange screen, in pairs around requests: showLoading and
 * hideLoading around an exchange, and showProgressState and hideProgressState around the offers'
 * load, each followed by a result or error call.
 */
package com.zalmerio.android.ui.user.view;

import android.content.Context;

import com.zalmerio.android.data.model.balance.BalanceModel;
import com.zalmerio.android.data.model.pay.ExchangeProductModel;

import java.util.List;

public interface ExchangeView {
    Context getViewContext();

    void showMessage(String msg);

    /** A short note (a string id) that closes itself; pgtype is the dialog's look. */
    void showMessageDialog(int msg, int pgtype);

    void showLoading(int msg);

    void hideLoading();

    /**
     * Takes a string resource id, as do showLoading and showMessageDialog.
     */
    void showErrorDialog(int msg);

    void onBalanceLoaded(BalanceModel balanceModel);

    void onBalanceLoadFailed();

    void showNoNetworkState();

    void showProgressState();

    void showProducts(List<ExchangeProductModel> productList);

    void hideProgressState();

    void updateCoinsCount(int coinsCount);
}
