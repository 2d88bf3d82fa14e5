/*
 * Stand-in for the Google Play billing connection (Play Billing is not served by a registry the
 * build uses, and no store can be reached here). It answers as a device without a reachable store:
 * no product details, and every purchase ends unpaid (BILLING_UNAVAILABLE).
 */
package com.lanvalix.library.pay.google.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public enum GooglePayService {
    INSTANCE;

    /** Play Billing's response codes that the app tells apart. */
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;

    public interface PurchaseListener {
        /** code OK comes with the purchase token; any other code, with none. */
        void onPurchaseFinished(int code, String purchaseToken);
    }

    public interface DetailsListener {
        /** sku -> the store's local price */
        void onDetails(int code, Map<String, String> prices);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PurchaseListener pending;

    /** Asks the store for the local prices of the skus. */
    public void queryProductDetails(List<String> skus, DetailsListener listener) {
        handler.post(() -> listener.onDetails(BILLING_UNAVAILABLE, Collections.emptyMap()));
    }

    /** Opens the store's purchase sheet for the sku; the order id goes with the purchase. */
    public void launchBillingFlow(Activity activity, String sku, String orderId, PurchaseListener listener) {
        pending = listener;
        handler.post(() -> {
            PurchaseListener current = pending;
            pending = null;
            if (current != null) {
                current.onPurchaseFinished(BILLING_UNAVAILABLE, null);
            }
        });
    }

    /** Drops the purchase in flight: its answer reaches nobody. */
    public void finishBuy() {
        pending = null;
    }

    /** The store answers through its listeners, never through activity results. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
