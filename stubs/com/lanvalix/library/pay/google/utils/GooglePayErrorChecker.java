/*
 * Part of the Google Play billing stand-in (see GooglePayService): which of its response codes a
 * user can get past by trying again.
 */
package com.lanvalix.library.pay.google.utils;

public class GooglePayErrorChecker {

    public static boolean isRecoverable(int code) {
        return code == GooglePayService.SERVICE_UNAVAILABLE || code == GooglePayService.BILLING_UNAVAILABLE
                || code == GooglePayService.ERROR;
    }
}
