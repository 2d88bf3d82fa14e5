package com.zalmerio.android.ui.wealth.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.vending.billing.InAppBilling;
import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.pay.GoogleProductModel;
import com.zalmerio.android.data.model.pay.ProductModel;
import com.zalmerio.android.data.network.request.pay.GoogleCreateRequest;
import com.zalmerio.android.data.network.request.pay.GoogleVerifyRequest;
import com.zalmerio.android.ui.wealth.view.WealthProductView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A pay channel's products and their purchase. A store product (pay type 3, and 0, the default
 * channel) is bought as a backend transaction, paid in the store, and the store's receipt is
 * verified by the backend, which credits the coins; an unpaid purchase credits nothing.
 */
public class WealthProductPresenter {
    private final DataManager dataManager;
    private final CompositeSubscription requests = new CompositeSubscription();
    private WealthProductView view;
    private int payType;

    @Inject
    public WealthProductPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void init(Activity activity, WealthProductView view, int payType) {
        this.view = view;
        this.payType = payType;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        view = null;
        requests.clear();
    }

    /** The store answers a purchase at once (InAppBilling), so no activity result is awaited. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void loadProducts(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showNoNetwork();
            return;
        }
        view.showLoading();
        requests.add(dataManager.getDataSource(context).getProducts(payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    ArrayList<GoogleProductModel> products = response.getProducts();
                    if (products == null || products.isEmpty()) {
                        view.showEmptyProducts();
                    } else {
                        view.showProducts(products);
                    }
                    if (response.getBonus() != null) {
                        view.showBonus(response.getBonus());
                    }
                }, error -> {
                    if (view != null) {
                        view.hideLoading();
                        view.showNoNetwork();
                    }
                }));
    }

    public void buyProduct(final Activity activity, ProductModel product) {
        if (!(product instanceof GoogleProductModel) || (payType != 0 && payType != 3)) {
            view.showAlertDialog(R.string.pay_channel_unavailable);
            return;
        }
        final GoogleProductModel storeProduct = (GoogleProductModel) product;
        view.showProgress(R.string.pay_processing);
        requests.add(dataManager.getDataSource(activity)
                .createGooglePurchase(new GoogleCreateRequest(storeProduct.getProductId(), null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transaction -> {
                    if (view == null) {
                        return;
                    }
                    InAppBilling.Purchase purchase = InAppBilling.purchase(activity, storeProduct.getSku(), transaction.getPayload());
                    if (!purchase.isPaid()) {
                        view.hideProgress();
                        view.showTimedDialog(R.string.pay_not_paid, 2000);
                        return;
                    }
                    verify(activity, new GoogleVerifyRequest(transaction.getTransactionId(), purchase.getSignedData(),
                            purchase.getSignature()));
                }, error -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showAlertDialog(R.string.pay_failed);
                    }
                }));
    }

    private void verify(Context context, GoogleVerifyRequest request) {
        requests.add(dataManager.getDataSource(context).verifyGooglePurchase(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideProgress();
                        view.updateBalance(response.getBalanceModel().getCoin());
                        view.showTimedDialog(R.string.pay_success, 2000);
                    }
                }, error -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showAlertDialog(R.string.pay_failed);
                    }
                }));
    }
}
