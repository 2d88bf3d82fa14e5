/*
 * Writes the payment flow's messages through Logger.d under one tag; d and log behave alike.
 */
package com.lanvalix.library.pay.mico.utils;

import core.common.log.Logger;

/**
 * The payment flow's log.
 */
public class PayLogger {
    private static final String TAG = "PayLogger";

    public static void d(String msg) {
        Logger.d(TAG, msg);
    }

    public static void log(String msg) {
        Logger.d(TAG, msg);
    }
}
