/*
 * Stand-in for MOL's payment service (Thai carrier billing and MOL Points; no registry serves its
 * SDK and a billing service is not rebuilt): every bill is answered unpaid.
 */
package com.molpay;

import android.app.Activity;

public final class MolPayment {
    private MolPayment() {
    }

    /** Pays the backend's bill through the channel; the answer is always unpaid. */
    public static boolean pay(Activity activity, int billId, int channel) {
        return false;
    }
}
