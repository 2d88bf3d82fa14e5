package com.zalmerio.android.ui.wealth.view;

import com.zalmerio.android.data.model.pay.ProductModel;
import com.zalmerio.android.data.network.response.pay.MolProportionResponse;

import java.util.ArrayList;

/** The products of a pay channel, with the bonus offer, loading and network states. */
public interface WealthProductView extends WealthView, WealthBonusView, WealthLoadingView, WealthNetworkView {
    void showProducts(ArrayList<? extends ProductModel> products);

    void showEmptyProducts();

    void showMolProportion(MolProportionResponse proportion);
}
