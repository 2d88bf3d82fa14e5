/*
 * Drives an exchange screen through three backend requests: the coin balance, the exchange offers,
 * and the exchange of one offer. Each request runs on the io scheduler, answers on the main
 * thread, and reaches the view only while one is attached; all of them sit in one set that
 * detachView cancels. attachView must come before every call, since loadBalance reads the view's
 * context and the other two show progress on the view before their request starts.
 */
package com.zalmerio.android.ui.user.presenter;

import android.content.Context;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.pay.ExchangeProductModel;
import com.zalmerio.android.ui.user.view.ExchangeView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The exchange screen: the user's coins, the offers, and an offer's exchange at the backend, which
 * answers the balance after it.
 */
public class ExchangePresenter {
    /** The backend's code for too few coins. */
    private static final int CODE_NOT_ENOUGH_COINS = 2401;

    private final DataManager dataManager;
    private final CompositeSubscription requests = new CompositeSubscription();
    private ExchangeView view;

    @Inject
    public ExchangePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(ExchangeView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        requests.clear();
    }

    public void loadBalance() {
        requests.add(dataManager.getDataSource(view.getViewContext()).getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.onBalanceLoaded(response.getBalanceModel());
                    }
                }, error -> {
                    if (view != null) {
                        view.onBalanceLoadFailed();
                    }
                }));
    }

    public void loadProducts(Context context) {
        // Without a connection no request is made; the screen shows its no-network state and no
        // progress state is shown.
        if (!NetworkUtils.isConnected(context)) {
            view.showNoNetworkState();
            return;
        }
        // Progress is shown before the request so that both the answer and the failure branches
        // below can hide it.
        view.showProgressState();
        requests.add(dataManager.getDataSource(context).getExchangeProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideProgressState();
                        view.showProducts(response.getProducts());
                    }
                }, error -> {
                    // A failed offers load is shown as the no-network state, whatever the cause.
                    if (view != null) {
                        view.hideProgressState();
                        view.showNoNetworkState();
                    }
                }));
    }

    public void exchangeProduct(Context context, ExchangeProductModel product) {
        // The loading indicator is hidden in both branches below, unless the view has been
        // detached by then.
        view.showLoading(R.string.exchange_loading);
        requests.add(dataManager.getDataSource(context).exchange(product.getProductId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    // Only code 1 with a balance counts as success, and the new coin count comes
                    // from that balance, so no second balance load is needed. For example, code 1
                    // with a null balance falls to the error dialog with the general loading
                    // error.
                    if (response.getCode() == 1 && response.getBalanceModel() != null) {
                        view.updateCoinsCount(response.getBalanceModel().getCoin());
                        view.showMessageDialog(R.string.exchange_success, 0);
                    } else {
                        // Code 2401 (CODE_NOT_ENOUGH_COINS) gets its own message; any other code
                        // gets the general loading error.
                        view.showErrorDialog(response.getCode() == CODE_NOT_ENOUGH_COINS
                                ? R.string.exchange_not_enough : R.string.global_loading_error);
                    }
                }, error -> {
                    // A request that got no answer at all shows the network error, which sets it
                    // apart from an exchange the backend refused.
                    if (view != null) {
                        view.hideLoading();
                        view.showErrorDialog(R.string.global_network_error);
                    }
                }));
    }
}
