package libx.android.common

import android.content.Context
import android.content.Intent

/** Starts a service; a start the system refuses (the app in the background) is logged and dropped. */
fun startService(context: Context, intent: Intent) {
    try {
        context.startService(intent)
    } catch (e: IllegalStateException) {
        core.common.log.Logger.e(e)
    }
}
