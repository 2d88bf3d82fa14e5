/*
 * Stand-in for the Play Store's in-app billing, which the old recharge screen buys from and whose
 * purchases the VIP checks (ApiPayVipService) send to the server (a store is not rebuilt and no
 * registry serves its billing service): every purchase is answered unpaid, with no receipt.
 */
package com.android.vending.billing;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public final class InAppBilling {
    /** A purchase's answer: paid, with the store's signed receipt, or not. */
    public static final class Purchase {
        private final boolean paid;
        private final String signedData;
        private final String signature;

        Purchase(boolean paid, String signedData, String signature) {
            this.paid = paid;
            this.signedData = signedData;
            this.signature = signature;
        }

        public boolean isPaid() {
            return paid;
        }

        public String getSignedData() {
            return signedData;
        }

        public String getSignature() {
            return signature;
        }

        /** The store's order id, from the receipt; none without a receipt. */
        public String getOrderId() {
            try {
                return signedData == null ? null : new JSONObject(signedData).optString("orderId", null);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    private InAppBilling() {
    }

    /** Buys the sku with the payload to sign; the answer is always unpaid. */
    public static Purchase purchase(Activity activity, String sku, String payload) {
        return new Purchase(false, null, null);
    }
}
