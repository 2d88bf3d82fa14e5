package base.sys.utils

import libx.android.kvdb.mmkv.BaseMkv

/** The user's settings kept on the device: who may see the user's feeds (a UserCirclePermission code). */
object SettingPrefUtils : BaseMkv("SettingPrefUtils") {
    private const val CIRCLE_PERMISSION = "CIRCLE_PERMISSION"

    @JvmStatic
    fun saveCirclePermission(code: Int) {
        put(CIRCLE_PERMISSION, code.toLong())
    }
}
