/*
 * Runs the product list and purchase flows behind one pay channel's screen; init must fix the view
 * and pay type before loadProducts or buyProduct is called. buyProduct picks a flow by product
 * class and pay type. Each flow starts progress and chains backend and payment steps on the IO
 * scheduler, with results on the main thread. Each ends in one of three shared tails: verify for a
 * paid purchase, notPaid for an order or bill that was given up, and failed for an error. LINE is
 * the only flow that leaves the app; it finishes in onActivityResult.
 */
package com.zalmerio.android.ui.wealth.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.vending.billing.InAppBilling;
import com.molpay.MolPayment;
import com.paypal.PayPalPayment;
import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.pay.GoogleProductModel;
import com.zalmerio.android.data.model.pay.MolProductModel;
import com.zalmerio.android.data.model.pay.ProductModel;
import com.zalmerio.android.data.network.request.pay.GoogleCreateRequest;
import com.zalmerio.android.data.network.request.pay.GoogleVerifyRequest;
import com.zalmerio.android.data.network.request.pay.LINECancelRequest;
import com.zalmerio.android.data.network.request.pay.LINECreateRequest;
import com.zalmerio.android.data.network.request.pay.PayPalCancelRequest;
import com.zalmerio.android.data.network.request.pay.PayPalCreateRequest;
import com.zalmerio.android.data.network.request.pay.PayPalVerifyRequest;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.response.pay.PurchaseResponse;
import com.zalmerio.android.ui.wealth.view.WealthProductView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A pay channel's products and their purchase. A store product (pay type 3, and 0, the default
 * channel) is bought as a backend transaction, paid in the store, and the store's receipt is
 * verified by the backend, which credits the coins; an unpaid purchase credits nothing. A LINE
 * product (pay type 1) is paid on LINE Pay's page, which comes back to the screen by the order's
 * link (a cancel gives the order up); a PayPal product (pay type 4) is a backend bill that PayPal
 * pays (verified) or not (cancelled). The MOL SMS products (pay type 2) are MOL's own list, and one
 * is paid as a MOL bill of its price, whose end the backend tells once MOL took it.
 */
public class WealthProductPresenter {
    /** The link that LINE Pay's page comes back by (the screen hands it on). */
    private static final String LINE_RETURN = "kitty://com.zalmerio.pay/line";
    /** MOL's SMS channel (the MOL screen's carriers are 8 to 11). */
    private static final int MOL_SMS = 12;
    private final DataManager dataManager;
    /**
     * Every request is added here so onDestroy can unsubscribe them all in one call.
     */
    private final CompositeSubscription requests = new CompositeSubscription();
    /**
     * Null before init and after onDestroy. Callbacks test it, while the entry points that show
     * progress assume init has run.
     */
    private WealthProductView view;
    /**
     * Selects both the product source in loadProducts and the purchase route in buyProduct.
     */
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

    /**
     * LINE Pay's page came back by its link: a cancel gives the order up, a confirm shows the
     * balance after it. The store and PayPal answer at once, so no other result is awaited.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri link = data != null ? data.getData() : null;
        // Only links that start with the LINE return prefix are handled; a result without data,
        // any other link or a detached view is ignored.
        if (view == null || link == null || !link.toString().startsWith(LINE_RETURN)) {
            return;
        }
        Context context = view.getViewContext();
        // buyWithLINE built the cancel link as the prefix plus "/cancel". Every other path under
        // the prefix, including "/confirm", falls through to the balance read.
        if (link.getPath() != null && link.getPath().endsWith("/cancel")) {
            LINECancelRequest cancel = new LINECancelRequest();
            String order = link.getQueryParameter("order_id");
            // A link like .../cancel?order_id=42 cancels order 42; a missing order_id is sent as
            // 0.
            cancel.setOrder_id(order == null ? 0 : Integer.parseInt(order));
            notPaid(dataManager.getDataSource(context).cancelLINEOrder(cancel));
            return;
        }
        // The confirm path only reads the current balance; it sends no verify request for the
        // order.
        requests.add(dataManager.getDataSource(context).getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.updateBalance(response.getBalanceModel().getCoin());
                        view.showTimedDialog(R.string.pay_success, 2000);
                    }
                }, this::failed));
    }

    public void loadProducts(Context context) {
        // Checked before the loader shows, so when offline no request is made and the loader never
        // appears.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showNoNetwork();
            return;
        }
        view.showLoading();
        // Pay type 2 reads MOL's own list, which has no bonus offer, so null is passed for the
        // bonus.
        if (payType == 2) {
            requests.add(dataManager.getDataSource(context).getMolProducts()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> showProducts(response.getProducts(), null), this::productsFailed));
            return;
        }
        // Every other pay type asks the backend for that type's products, together with an
        // optional bonus product.
        requests.add(dataManager.getDataSource(context).getProducts(payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showProducts(response.getProducts(), response.getBonus()), this::productsFailed));
    }

    private void showProducts(ArrayList<? extends ProductModel> products, GoogleProductModel bonus) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // A null list and an empty list both show the empty state.
        if (products == null || products.isEmpty()) {
            view.showEmptyProducts();
        } else {
            view.showProducts(products);
        }
        // The bonus is shown whether or not the product list is empty.
        if (bonus != null) {
            view.showBonus(bonus);
        }
    }

    private void productsFailed(Throwable error) {
        // Any load error, not only a lost connection, ends in the no-network state.
        if (view != null) {
            view.hideLoading();
            view.showNoNetwork();
        }
    }

    public void buyProduct(final Activity activity, ProductModel product) {
        // The checks run in order, and each needs both the product class and the pay type to
        // match: a GoogleProductModel under pay type 1 goes to LINE, under 4 to PayPal, and a
        // MolProductModel under 2 goes to MOL.
        if (product instanceof GoogleProductModel && payType == 1) {
            buyWithLINE(activity, (GoogleProductModel) product);
            return;
        }
        if (product instanceof GoogleProductModel && payType == 4) {
            buyWithPayPal(activity, (GoogleProductModel) product);
            return;
        }
        if (product instanceof MolProductModel && payType == 2) {
            buyWithMol(activity, product);
            return;
        }
        // Whatever remains must be a GoogleProductModel under pay type 0 or 3 to go to the store;
        // a MolProductModel under type 4, for example, reaches this branch and is refused.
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
                    // The store purchase uses the product's store sku, not the backend product id,
                    // and carries the transaction's payload.
                    InAppBilling.Purchase purchase = InAppBilling.purchase(activity, storeProduct.getSku(), transaction.getPayload());
                    // Unlike the LINE and PayPal flows, an unpaid store purchase sends no cancel
                    // to the backend; it only shows the not-paid dialog.
                    if (!purchase.isPaid()) {
                        view.hideProgress();
                        view.showTimedDialog(R.string.pay_not_paid, 2000);
                        return;
                    }
                    // The backend receives the transaction id along with the store's signed data
                    // and signature; verify then shows the resulting coin balance.
                    verify(dataManager.getDataSource(activity).verifyGooglePurchase(new GoogleVerifyRequest(
                            transaction.getTransactionId(), purchase.getSignedData(), purchase.getSignature())));
                }, error -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showAlertDialog(R.string.pay_failed);
                    }
                }));
    }

    /** LINE Pay takes the payment on the order's page, opened in the browser. */
    private void buyWithLINE(final Activity activity, GoogleProductModel product) {
        LINECreateRequest request = new LINECreateRequest();
        request.setProduct_id(product.getProductId());
        // Both return links share the LINE_RETURN prefix so onActivityResult recognizes them, and
        // the cancel link ends in "/cancel", the suffix that method tests.
        request.setConfirm_url(LINE_RETURN + "/confirm");
        request.setCancel_url(LINE_RETURN + "/cancel");
        view.showProgress(R.string.pay_processing);
        requests.add(dataManager.getDataSource(activity).createLINEOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> {
                    if (view != null) {
                        // Progress is hidden before handing off to the browser; the flow continues
                        // only in onActivityResult, when LINE Pay's page returns.
                        view.hideProgress();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(order.getPaymenturl_web())));
                    }
                }, this::failed));
    }

    private void buyWithPayPal(final Activity activity, GoogleProductModel product) {
        PayPalCreateRequest request = new PayPalCreateRequest();
        request.setProduct_id(product.getProductId());
        view.showProgress(R.string.pay_processing);
        requests.add(dataManager.getDataSource(activity).createPayPalBill(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bill -> {
                    if (view == null) {
                        return;
                    }
                    // A null payment id from PayPalPayment.pay is treated as not paid.
                    String paymentId = PayPalPayment.pay(activity, bill.getBill_id());
                    if (paymentId == null) {
                        PayPalCancelRequest cancel = new PayPalCancelRequest();
                        // The cancel names the current user and the bill, and notPaid then reports
                        // the backend's answer.
                        cancel.setUser_id(dataManager.getCurrentUser().getUserId());
                        cancel.setBill_id(bill.getBill_id());
                        notPaid(dataManager.getDataSource(activity).cancelPayPalBill(cancel));
                        return;
                    }
                    PayPalVerifyRequest verify = new PayPalVerifyRequest();
                    verify.setBill_id(bill.getBill_id());
                    // The PayPal payment id goes to the backend as the bill's transaction id.
                    verify.setTransaction_id(paymentId);
                    verify(dataManager.getDataSource(activity).verifyPayPalBill(verify));
                }, this::failed));
    }

    /** An SMS product is a MOL bill of its price in baht ("35 THB" is 35). */
    private void buyWithMol(final Activity activity, ProductModel product) {
        view.showProgress(R.string.pay_processing);
        // The digital price is parsed as a decimal and truncated toward zero by the int cast:
        // "35.90" gives 35, and "35" gives 35.
        int amount = (int) Double.parseDouble(product.getDigitalPrice());
        requests.add(dataManager.getDataSource(activity).reserveMolBill(MOL_SMS, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bill -> {
                    if (view == null) {
                        return;
                    }
                    // Only code 1 is a reserved bill; any other code is shown as the channel being
                    // unavailable.
                    if (bill.getCode() != 1) {
                        view.hideProgress();
                        view.showAlertDialog(R.string.pay_channel_unavailable);
                        return;
                    }
                    if (!MolPayment.pay(activity, bill.getBill_id(), MOL_SMS)) {
                        view.hideProgress();
                        view.showTimedDialog(R.string.pay_not_paid, 2000);
                        return;
                    }
                    // The MOL result query goes through the same verify tail as the store and
                    // PayPal purchases, so its balance is shown as coins.
                    verify(dataManager.getDataSource(activity).getMolResult(bill.getBill_id()));
                }, this::failed));
    }

    /** An unpaid order or bill given up at the backend. */
    private void notPaid(Observable<BaseResponse> cancel) {
        requests.add(cancel
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showTimedDialog(R.string.pay_not_paid, 2000);
                    }
                }, this::failed));
    }

    /**
     * The shared error tail for the LINE, PayPal, MOL and cancel requests, and for the balance
     * read in onActivityResult.
     */
    private void failed(Throwable error) {
        if (view != null) {
            view.hideProgress();
            view.showAlertDialog(R.string.pay_failed);
        }
    }

    private void verify(Observable<PurchaseResponse> verification) {
        requests.add(verification
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideProgress();
                        // The displayed coin count is replaced with the backend's balance after
                        // the purchase.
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
