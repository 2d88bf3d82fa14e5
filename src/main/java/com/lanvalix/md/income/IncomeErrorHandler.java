package com.lanvalix.md.income;

import android.text.TextUtils;

import base.okhttp.utils.BaseResult;

import com.lanvalix.md.dialog.ToastUtils;
import com.zalmerio.android.R;

/**
 * Tells the user why an exchange or a cash-out failed: the server's message, or a general error.
 */
class IncomeErrorHandler {

    static void handleExchangeError(BaseResult result) {
        showError(result);
    }

    private static void showError(BaseResult result) {
        if (!TextUtils.isEmpty(result.getErrorMsg())) {
            ToastUtils.showToast(result.getErrorMsg());
        } else {
            ToastUtils.showToast(R.string.common_error);
        }
    }
}
