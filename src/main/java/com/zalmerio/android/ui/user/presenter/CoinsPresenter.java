/*
 * Fetches the signed-in user's balance for a coins screen and hands it, or the failure's message,
 * to the attached view. attachView must come before loadBalance, which reads the view's context to
 * pick the data source. detachView drops the view and cancels every request still running, so late
 * answers reach no screen.
 */
package com.zalmerio.android.ui.user.presenter;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.user.view.CoinsView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** The coins screen's balance, from the backend. */
public class CoinsPresenter {
    private final DataManager dataManager;
    /**
     * Holds each running request so detachView can cancel them all at once; clear() leaves the set
     * usable for later loads.
     */
    private final CompositeSubscription requests = new CompositeSubscription();
    private CoinsView view;

    @Inject
    public CoinsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(CoinsView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        requests.clear();
    }

    public void loadBalance() {
        // The request runs on the io scheduler and answers on the main thread, where the view may
        // be touched.
        requests.add(dataManager.getDataSource(view.getViewContext()).getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The view can be detached while the request runs; this check keeps a closed
                    // screen from being updated.
                    if (view != null) {
                        view.showBalance(response.getBalanceModel());
                    }
                }, error -> {
                    if (view != null) {
                        view.showMessage(error.getMessage());
                    }
                }));
    }
}
