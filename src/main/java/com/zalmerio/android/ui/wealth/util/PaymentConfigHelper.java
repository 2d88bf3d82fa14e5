package com.zalmerio.android.ui.wealth.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.pay.config.PaymentConfigModel;

/** The recharge screens' notes on a payment. */
public class PaymentConfigHelper {
    /** The pay channels' settings that the app keeps from the server, or null while it keeps none. */
    public static PaymentConfigModel getPaymentConfig(DataManager dataManager) {
        return dataManager.getSettings().getPaymentConfig();
    }

    /** Tells when the coins of a purchase arrive. */
    public static void showPaymentNote(Activity activity, TextView noteView) {
        noteView.setText(R.string.pay_note);
        noteView.setVisibility(View.VISIBLE);
    }
}
