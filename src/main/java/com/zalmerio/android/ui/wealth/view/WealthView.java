package com.zalmerio.android.ui.wealth.view;

import android.content.Context;

import com.zalmerio.android.data.network.response.pay.MolProportionResponse;

/** The MOL recharge screen: the channels' rates, its messages, its progress while a payment runs, and the new balance. */
public interface WealthView {
    Context getViewContext();

    void showMessage(String text);

    void showProportions(MolProportionResponse response);

    void showAlertDialog(int textId);

    void showProgress(int textId);

    void hideProgress();

    void showTimedDialog(int textId, int delay);

    void setDiamonds(int diamonds);
}
