/*
 * Runs the UniPin page flow in two calls. requestPayUrl asks the backend for an order, stores its
 * id and hands its URL to the view; onPaymentReturned later uses that id to fetch the balance and
 * close the view. attach must run before either call. detach drops the view and unsubscribes
 * pending requests, so every callback checks for a null view.
 */
package com.zalmerio.android.ui.wealth.presenter;

import android.content.Context;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.wealth.view.WealthUniPinView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A UniPin payment: the backend makes the order of a channel and gives its pay page; when the page
 * returns, the backend tells the balance after it (the order's diamonds only once it is paid).
 */
public class WealthUniPinPresenter {
    private final CompositeSubscription requests = new CompositeSubscription();
    private WealthUniPinView view;
    private DataManager dataManager;
    private Context context;
    /**
     * Set only by a successful requestPayUrl and read by onPaymentReturned.
     */
    private String orderId;

    public void attach(WealthUniPinView view, DataManager dataManager, Context context) {
        this.view = view;
        this.dataManager = dataManager;
        this.context = context;
    }

    public void detach() {
        view = null;
        requests.clear();
    }

    public void requestPayUrl(Context context, String channel) {
        requests.add(dataManager.getDataSource(context).createUniPinOrder(channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view == null) {
                        return;
                    }
                    // Both code 1 and a non-null URL are needed; otherwise the stored order id
                    // keeps its old value and a loading error is shown.
                    if (response.getCode() == 1 && response.getUrl() != null) {
                        orderId = response.getOrderId();
                        view.loadUrl(response.getUrl());
                    } else {
                        view.showErrorDialog(R.string.global_loading_error);
                    }
                }, error -> {
                    if (view != null) {
                        view.showErrorDialog(R.string.global_network_error);
                    }
                }));
    }

    public void onPaymentReturned() {
        // This uses the context given to attach, not one passed in.
        requests.add(dataManager.getDataSource(context).getUniPinResult(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showBalance(response.getBalanceModel());
                        view.close();
                    }
                }, error -> {
                    // On failure the view still closes, but no balance is shown.
                    if (view != null) {
                        view.close();
                    }
                }));
    }
}
