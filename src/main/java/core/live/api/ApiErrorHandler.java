package core.live.api;

import base.okhttp.utils.BaseResult;

import com.lanvalix.md.dialog.ToastUtils;

import lib.basement.R;

/** A failed live request that its page doesn't handle itself: the user is told it went wrong. */
public class ApiErrorHandler {

    public static void handleError(BaseResult result) {
        if (result != null && !result.getFlag()) {
            ToastUtils.showToast(R.string.common_error);
        }
    }
}
