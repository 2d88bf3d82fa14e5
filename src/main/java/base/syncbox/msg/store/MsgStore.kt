package base.syncbox.msg.store

import android.content.Context
import base.sys.app.AppInfoUtils

/** Small numbers the chat keeps by name across runs. */
object MsgStore {

    private fun prefs() = AppInfoUtils.getAppContext().getSharedPreferences("msg_store", Context.MODE_PRIVATE)

    fun save(key: String, value: Int) {
        prefs().edit().putInt(key, value).apply()
    }

    /** The number kept under the name; 0 when none is. */
    fun load(key: String): Int = prefs().getInt(key, 0)
}
