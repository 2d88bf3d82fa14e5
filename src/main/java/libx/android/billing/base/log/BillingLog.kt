package libx.android.billing.base.log

import android.util.Log

/** The logger of the billing module's web pages: logger.i/w/e(tag, message). */
object logger

fun logger.i(tag: String, message: String) {
    Log.i(tag, message)
}

fun logger.w(tag: String, message: String) {
    Log.w(tag, message)
}

fun logger.e(tag: String, message: String) {
    Log.e(tag, message)
}
