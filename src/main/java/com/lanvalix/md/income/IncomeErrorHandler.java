package com.lanvalix.md.income;

import android.text.TextUtils;

import base.okhttp.api.secure.RestApiError;
import base.okhttp.utils.BaseResult;

import com.lanvalix.md.dialog.ToastUtils;
import com.zalmerio.android.R;

/**
 * Tells the user why an exchange or a cash-out failed: the server's message, or a general error.
 * A cash-out refused for want of a bound phone goes to the callback instead.
 */
class IncomeErrorHandler {

    interface Callback {
        void onBindPhone();
    }

    static void handleDrawcashError(BaseResult result, Callback callback) {
        if (result.getErrorCode() == RestApiError.UNBIND_PHONE_BEFORE.getErrorCode() && callback != null) {
            callback.onBindPhone();
        } else {
            showError(result);
        }
    }

    static void handleExchangeError(BaseResult result) {
        showError(result);
    }

    static void showError(BaseResult result) {
        if (!TextUtils.isEmpty(result.getErrorMsg())) {
            ToastUtils.showToast(result.getErrorMsg());
        } else {
            ToastUtils.showToast(R.string.common_error);
        }
    }
}
