package com.zalmerio.android.ui.wealth.view;

import android.content.Context;

import com.zalmerio.android.data.model.pay.ProductModel;
import com.zalmerio.android.data.network.response.pay.MolProportionResponse;

import java.util.ArrayList;

/**
 * The products of a pay channel, with the bonus offer, loading and network states, its messages,
 * its progress while a payment runs, and the new balance.
 */
public interface WealthProductView extends WealthBonusView, WealthLoadingView, WealthNetworkView {
    Context getViewContext();

    void showMessage(String text);

    void showAlertDialog(int textId);

    void showProgress(int textId);

    void hideProgress();

    void showTimedDialog(int textId, int delay);

    void showAccountDisabled();

    void updateBalance(int newBalance);

    void showProducts(ArrayList<? extends ProductModel> products);

    void showEmptyProducts();

    void showMolProportion(MolProportionResponse proportion);
}
