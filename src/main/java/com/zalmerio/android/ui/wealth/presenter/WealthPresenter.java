/*
 * Drives the MOL recharge screen. loadData fetches the channel rates. startMolPayment runs one
 * payment as a chain: a backend bill reservation, the MOL payment step and a backend result query,
 * each result delivered on the main thread. attachView must run first, since every call uses the
 * data manager it stores. onDestroy clears the shared subscriptions and drops the view, which is
 * why every callback checks for a null view before touching the screen.
 */
package com.zalmerio.android.ui.wealth.presenter;

import android.app.Activity;
import android.content.Context;

import com.molpay.MolPayment;
import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.wealth.view.WealthView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The MOL channels: their rates from the backend, and a payment: the backend reserves a bill of
 * the channel, MOL takes its payment, and the backend tells the balance after it (the bill's
 * diamonds only once it is paid); an unpaid bill credits nothing.
 */
public class WealthPresenter<V extends WealthView> {
    /**
     * Holds every in-flight request so onDestroy can unsubscribe them together; clear leaves it
     * usable for later requests.
     */
    private final CompositeSubscription requests = new CompositeSubscription();
    private V view;
    private DataManager dataManager;
    private Context context;

    public void attachView(V view, DataManager dataManager, Context context) {
        this.view = view;
        this.dataManager = dataManager;
        this.context = context;
    }

    public void loadData() {
        requests.add(dataManager.getDataSource(context).getMolProportion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showProportions(response);
                    }
                }, error -> {
                    if (view != null) {
                        view.showAlertDialog(R.string.global_network_error);
                    }
                }));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        view = null;
        requests.clear();
    }

    public void startMolPayment(final Activity activity, final int channel, int amount) {
        // Progress shows here and stays up through the reservation and the result query; every
        // branch that ends the flow below hides it.
        view.showProgress(R.string.pay_processing);
        requests.add(dataManager.getDataSource(activity).reserveMolBill(channel, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bill -> {
                    if (view == null) {
                        return;
                    }
                    // Only code 1 counts as a reserved bill; any other code stops here, and the
                    // channel is reported unavailable.
                    if (bill.getCode() != 1) {
                        view.hideProgress();
                        view.showAlertDialog(R.string.pay_channel_unavailable);
                        return;
                    }
                    // A false from MolPayment.pay ends the flow without querying the backend
                    // result.
                    if (!MolPayment.pay(activity, bill.getBill_id(), channel)) {
                        view.hideProgress();
                        view.showTimedDialog(R.string.pay_not_paid, 2000);
                        return;
                    }
                    // Progress is still showing; requestResult hides it when the balance arrives
                    // or the query fails.
                    requestResult(activity, bill.getBill_id());
                }, error -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showAlertDialog(R.string.pay_failed);
                    }
                }));
    }

    private void requestResult(Context context, int billId) {
        requests.add(dataManager.getDataSource(context).getMolResult(billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideProgress();
                        // The screen's diamond count is replaced with the backend's balance, not
                        // incremented.
                        view.setDiamonds(response.getBalanceModel().getDiamond());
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
