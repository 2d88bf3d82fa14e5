/*
 * Adds an error entry with a message and stack trace to the base logger tagged "CommonLog".
 */
package libx.android.common

import libx.android.common.log.LibxBasicLog

/** The logger of libx.android.common's helpers. */
object CommonLog : LibxBasicLog("CommonLog") {

    fun e(message: String, throwable: Throwable) {
        android.util.Log.e("CommonLog", message, throwable)
    }
}
