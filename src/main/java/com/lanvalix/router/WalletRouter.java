package com.lanvalix.router;

import android.app.Activity;
import android.content.Intent;

import com.lanvalix.md.income.IncomeActivity;

/**
 * Opens the user's wallet: his diamond income, its exchange and cash-out.
 */
public class WalletRouter {

    public static void open(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, IncomeActivity.class));
        }
    }
}
