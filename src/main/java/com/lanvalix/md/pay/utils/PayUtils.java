package com.lanvalix.md.pay.utils;

import android.app.Activity;
import android.content.Intent;

import com.lanvalix.md.pay.activity.CoinGooglePayActivity;

/**
 * Opens the Google Play coin page with the recharge's options.
 */
public class PayUtils {

    public static void startGooglePay(Activity activity, JustPay justPay) {
        PayNavigator.start(activity, CoinGooglePayActivity.class, justPay, null);
    }
}
