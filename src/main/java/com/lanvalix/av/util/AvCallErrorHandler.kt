package com.lanvalix.av.util

import android.app.Activity
import com.lanvalix.av.callback.AvCallErrorCallback
import core.log.logger.AvLogger
import base.common.utils.ResourceUtils
import com.lanvalix.md.dialog.ToastUtils
import resources.app.StringRes

/** Tells the user why a call's request failed, by the server's code. */
object AvCallErrorHandler {
    const val CODE_NOT_ENOUGH_COINS = 4

    @JvmStatic
    fun handleError(errorCode: Int) {
        if (errorCode == CODE_NOT_ENOUGH_COINS) {
            ToastUtils.showToast(StringRes.live_gift_pay_no_balance)
        } else {
            ToastUtils.showToast(ResourceUtils.resourceString(StringRes.string_av_call_failed, errorCode))
        }
    }

    /** A failed call request: a want of coins goes to the recharge, any other failure to onConfirm. */
    @JvmStatic
    fun handle(activity: Activity?, errorCode: Int, message: String?, callback: AvCallErrorCallback) {
        AvLogger.d("AvLog", "call error $errorCode on $activity: $message")
        if (errorCode == CODE_NOT_ENOUGH_COINS) {
            callback.onRecharge()
        } else {
            callback.onConfirm()
        }
    }

    /** As below, for a screen that may be gone (then nothing is shown). */
    @JvmStatic
    fun handleError(activity: Activity?, errorCode: Int, callback: AvCallErrorCallback) {
        activity?.let { handleError(it, errorCode, null, callback) }
    }

    /** As handleError(errorCode), but a want of coins goes to the screen's recharge. */
    @JvmStatic
    fun handleError(activity: Activity, errorCode: Int, data: String?, callback: AvCallErrorCallback) {
        AvLogger.d("AvLog", "call error $errorCode on $activity: $data")
        if (errorCode == CODE_NOT_ENOUGH_COINS) {
            callback.onRecharge()
        } else {
            handleError(errorCode)
        }
    }
}
