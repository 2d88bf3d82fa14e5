package base.okhttp.api.secure

import base.common.utils.ResourceUtils
import base.okhttp.utils.BaseResult
import com.lanvalix.md.dialog.ToastUtils
import com.zalmerio.android.R

/**
 * Tells the user why a request failed: the server's message, or one for the error code (always
 * for a request that got no answer).
 */
object ApiErrorHandler {

    /** @param showDefault whether a failure with no message of its own still shows one */
    @JvmStatic
    @JvmOverloads
    fun handleError(result: BaseResult?, showDefault: Boolean = true) =
        handleError(result?.errorCode ?: 0, result?.errorMsg, showDefault)

    @JvmStatic
    @JvmOverloads
    fun handleError(errorCode: Int, msg: String? = null, showDefault: Boolean = true) {
        // a call with no answer carries the connection's own message, which is not for the user
        val text = if (msg.isNullOrEmpty() || errorCode == RestApiError.NETWORK_ERROR.errorCode) {
            getErrorString(errorCode, showDefault)
        } else {
            msg
        }
        if (!text.isNullOrEmpty()) {
            ToastUtils.showToast(text)
        }
    }

    /**
     * The text for an error code: no connection, or a failure with its code; null when there is
     * none and no default is wanted.
     */
    @JvmStatic
    fun getErrorString(errorCode: Int, showDefault: Boolean): String? = when {
        errorCode == RestApiError.NETWORK_ERROR.errorCode -> ResourceUtils.resourceString(R.string.api_error_network)
        showDefault -> ResourceUtils.resourceString(R.string.api_error_code, errorCode)
        else -> null
    }
}
