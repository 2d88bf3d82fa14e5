/*
 * Stand-in for PayPal's payment of a bill, which the old recharge screen's PayPal products use (a
 * billing service is not rebuilt): every bill is answered unpaid.
 */
package com.paypal;

import android.app.Activity;

public final class PayPalPayment {
    private PayPalPayment() {
    }

    /** Pays the backend's bill; the answer, PayPal's payment id, is always none: unpaid. */
    public static String pay(Activity activity, int billId) {
        return null;
    }
}
