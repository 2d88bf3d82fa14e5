package com.lanvalix.md.dialog;

import android.text.Html;

import base.widget.activity.BaseActivity;

import com.zalmerio.android.R;

/**
 * The app's dialogs with a fixed request code; each reports to its screen's onDialogResult.
 */
public class DialogUtils {

    private static final int DIALOG_PERMISSION_REFUSE = 316;
    private static final int DIALOG_EXCHANGE_CONFIRM = 503;
    private static final int DIALOG_EXCHANGE_SUCCESS = 504;
    private static final int DIALOG_RECHARGE = 750;

    /** Explains permissions that were denied for good: OK opens the settings, cancel gives up. */
    public static void showPermissionRefuseDialog(BaseActivity activity, String content) {
        DialogHelper.showAlert(activity, DIALOG_PERMISSION_REFUSE, Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY), true, true);
    }

    /** Asks to buy the picked goods; the answer comes back with the page's tag. */
    public static void showExchangeConfirm(BaseActivity activity, String tag) {
        DialogHelper.showAlert(activity, DIALOG_EXCHANGE_CONFIRM, activity.getString(R.string.string_game_coin_exchange_confirm),
                true, true, tag);
    }

    public static void showExchangeSuccess(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_EXCHANGE_SUCCESS, activity.getString(R.string.string_game_coin_exchange_success),
                true, false);
    }

    /** Not enough coins: OK goes to recharging them. */
    public static void showRecharge(BaseActivity activity, int source) {
        DialogHelper.showAlert(activity, DIALOG_RECHARGE, activity.getString(R.string.string_balance_not_enough_recharge),
                true, true, String.valueOf(source));
    }

    /** Asks whether to leave the app; the answer comes back under the given request code. */
    public static void showConfirm(BaseActivity activity, int requestCode) {
        DialogHelper.showAlert(activity, requestCode, activity.getString(R.string.string_exit_app_confirm), true, true);
    }
}
