/*
 * Each helper fills a string resource and hands it to DialogHelper with its own request code from
 * 505 to 509 and false as the last flag, since each one only reports an outcome.
 */
package com.lanvalix.md.dialog;

import base.widget.activity.BaseActivity;

import com.zalmerio.android.R;

/**
 * The recharge pages' dialogs about an order: delivered, not delivered, not placed.
 */
public class OrderDialogs {

    /**
     * These codes sit just above the exchange codes 503 and 504 in DialogUtils, so a new code must
     * stay clear of both ranges.
     */
    private static final int DIALOG_DELIVER_SUCCESS = 505;
    private static final int DIALOG_DELIVER_FAILED = 506;
    private static final int DIALOG_ORDER_FAILED = 507;
    private static final int DIALOG_REPEAT_ORDER = 508;
    private static final int DIALOG_GOOGLE_PAY_ERROR = 509;

    /**
     * coins fills the message's format argument.
     */
    public static void showDeliverSuccess(BaseActivity activity, long coins) {
        DialogHelper.showAlert(activity, DIALOG_DELIVER_SUCCESS, activity.getString(R.string.string_deliver_success, coins), true, false);
    }

    /**
     * The order id is put into the message text.
     */
    public static void showDeliverFailed(BaseActivity activity, String orderId) {
        DialogHelper.showAlert(activity, DIALOG_DELIVER_FAILED, activity.getString(R.string.string_deliver_failed, orderId), true, false);
    }

    public static void showOrderFailedDialog(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_ORDER_FAILED, activity.getString(R.string.string_order_failed), true, false);
    }

    /** The same goods are already being paid for. */
    public static void showRepeatOrderDialog(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_REPEAT_ORDER, activity.getString(R.string.string_order_repeat), true, false);
    }

    /** Google Play could not take the payment now. */
    public static void showGooglePayError(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_GOOGLE_PAY_ERROR, activity.getString(R.string.string_google_pay_error), true, false);
    }
}
