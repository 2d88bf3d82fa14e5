package base.biz.apk

import base.common.json.JsonWrapper

/**
 * The update info of the last update check: the server's {"currentVersionName",
 * "forceVersionCode", "optionVersionCode", "feature"}, or none.
 */
object ApkUpdateStore {

    @JvmStatic
    var updateInfo: ApkUpdateInfo? = null
        private set

    /**
     * Replaces the kept info with the answer's, and returns it; an answer without a version name
     * (or none) clears it and gives null.
     */
    @JvmStatic
    fun saveUpdateInfo(json: JsonWrapper?): ApkUpdateInfo? {
        updateInfo = json?.let { info ->
            info.getString("currentVersionName").takeIf { it.isNotEmpty() }?.let {
                ApkUpdateInfo(it, info.getLong("forceVersionCode"), info.getLong("optionVersionCode"), info.getString("feature"))
            }
        }
        return updateInfo
    }
}
