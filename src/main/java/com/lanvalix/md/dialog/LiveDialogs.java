package com.lanvalix.md.dialog;

import base.widget.activity.BaseActivity;

import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.zalmerio.android.R;

/**
 * The income page's tip: it offers the history of the user's income once; OK comes back as
 * request 777.
 */
public class LiveDialogs {

    private static final int DIALOG_INCOME_TIP = 777;

    public static void showTipDialog(BaseActivity activity) {
        MedalEventReporter.setTipShown();
        DialogHelper.showAlert(activity, DIALOG_INCOME_TIP, activity.getString(R.string.string_income_tip), true, true);
    }
}
