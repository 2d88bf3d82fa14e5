/*
 * Fills a string resource with the diamond count, and for cash-outs also the price, and hands it
 * to DialogHelper under a fixed request code. The screen's onDialogResult uses that code to tell
 * the answers apart.
 */
package com.lanvalix.md.dialog;

import base.widget.activity.BaseActivity;

import com.zalmerio.android.R;

/**
 * The income pages' dialogs: confirming an exchange of diamonds for coins (request code 452) or
 * a cash-out of diamonds for money (454), and telling that it is done.
 */
public class IncomeDialogs {

    /**
     * Each success code directly follows its confirm code; a new code must not clash with the
     * others this screen handles.
     */
    private static final int DIALOG_EXCHANGE_CONFIRM = 452;
    private static final int DIALOG_EXCHANGE_SUCCESS = 453;
    private static final int DIALOG_CASH_OUT_CONFIRM = 454;
    private static final int DIALOG_CASH_OUT_SUCCESS = 455;

    public static void showExchangeConfirm(BaseActivity activity, int diamonds) {
        DialogHelper.showAlert(activity, DIALOG_EXCHANGE_CONFIRM,
                activity.getString(R.string.string_exchange_confirm, diamonds), true, true);
    }

    /**
     * Differs from the confirm only in passing false as the last flag.
     */
    public static void showExchangeSuccess(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_EXCHANGE_SUCCESS,
                activity.getString(R.string.string_exchange_success), true, false);
    }

    /**
     * price arrives as text already formatted by the caller; diamonds is a long here but an int in
     * the exchange.
     */
    public static void showCashOutConfirm(BaseActivity activity, long diamonds, String price) {
        DialogHelper.showAlert(activity, DIALOG_CASH_OUT_CONFIRM,
                activity.getString(R.string.string_cashout_confirm, diamonds, price), true, true);
    }

    public static void showCashOutSuccess(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_CASH_OUT_SUCCESS,
                activity.getString(R.string.string_cashout_success), true, false);
    }
}
