/*
 * Debug lines go to Android's log under one fixed tag; a null message is written as "null".
 */
package base.sys.share.lib.log

import android.util.Log

/** The share module's log. */
object ShareLogger {
    private const val TAG = "Share"

    @JvmStatic
    fun d(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun debug(message: String?) {
        d(message)
    }
}
