package com.zalmerio.android.ui.wealth.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalmerio.android.R;

/** The recharge screens' notes on a payment. */
public class PaymentConfigHelper {
    /** Tells when the coins of a purchase arrive. */
    public static void showPaymentNote(Activity activity, TextView noteView) {
        noteView.setText(R.string.pay_note);
        noteView.setVisibility(View.VISIBLE);
    }
}
