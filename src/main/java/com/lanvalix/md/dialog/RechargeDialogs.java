package com.lanvalix.md.dialog;

import androidx.appcompat.app.AlertDialog;

import base.widget.activity.BaseActivity;

import com.lanvalix.md.pay.utils.JustPay;
import com.zalmerio.android.R;

/**
 * Not enough coins (or silver coins) to buy: OK opens their recharge.
 */
public class RechargeDialogs {

    /** source: where the recharge was asked from (JustPay's source) */
    public static void showCoinRecharge(BaseActivity activity, int source) {
        show(activity, R.string.string_balance_not_enough_recharge, JustPay.from(source));
    }

    public static void showSilverRecharge(BaseActivity activity) {
        show(activity, R.string.string_silver_not_enough_recharge, JustPay.fromSilverCoin());
    }

    private static void show(BaseActivity activity, int message, JustPay pay) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> pay.start(activity))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
