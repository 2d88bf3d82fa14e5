package com.lanvalix.route;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import base.sys.link.LinkOpener;

import com.lanvalix.binding.ui.PayoneerBindingActivity;
import com.lanvalix.md.income.BankAccountActivity;
import com.lanvalix.md.income.BankTrAccountActivity;
import com.lanvalix.md.income.CashOutActivity;
import com.lanvalix.md.income.CashOutHistoryActivity;
import com.lanvalix.md.income.CashOutWay;
import com.lanvalix.md.income.CashOutWayPeekDialog;
import com.lanvalix.md.income.ExchangeActivity;

/**
 * Opens the wallet's pages: exchanging diamonds for coins, the cash-out history, the cash-out
 * ways and their accounts.
 */
public class CoinExchangeHelper {

    /** The exchange page; a tag of 1 closes it after an exchange. */
    public static void openExchange(Activity activity, int tag) {
        activity.startActivity(new Intent(activity, ExchangeActivity.class).putExtra("tag", tag));
    }

    /** The cash-out page; a tag of 1 closes it after a cash-out. */
    public static void openWithdraw(Activity activity, int tag) {
        activity.startActivity(new Intent(activity, CashOutActivity.class).putExtra("tag", tag));
    }

    public static void openHistory(Activity activity) {
        activity.startActivity(new Intent(activity, CashOutHistoryActivity.class));
    }

    /** The sheet that picks the cash-out way, the current one selected. */
    public static void openPlatformChange(Activity activity, CashOutWay way) {
        activity.startActivity(new Intent(activity, CashOutWayPeekDialog.class).putExtra("flag_cashout_way", way));
    }

    /** The chosen way's account page; the sheet closes. */
    public static void selectWay(Activity activity, CashOutWay way) {
        Class<?> page = way == CashOutWay.BANK ? BankAccountActivity.class
                : way == CashOutWay.CASH ? BankTrAccountActivity.class : PayoneerBindingActivity.class;
        activity.startActivity(new Intent(activity, page));
        activity.finish();
    }

    /** The account's own link when the server gave one, else the bank account page. */
    public static void openBankAccount(Activity activity, String link) {
        if (!TextUtils.isEmpty(link)) {
            LinkOpener.openLink(activity, link);
        } else {
            activity.startActivity(new Intent(activity, BankAccountActivity.class));
        }
    }
}
