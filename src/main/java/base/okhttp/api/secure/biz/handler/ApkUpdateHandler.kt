/*
 * Handles the reply to an update-info request. On failure it saves null to ApkUpdateStore and
 * posts an error Result. On success it saves the JSON through the same call and posts a plain
 * Result only when that call returns non-null.
 */
package base.okhttp.api.secure.biz.handler

import base.biz.apk.ApkUpdateStore
import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult

class ApkUpdateHandler(sender: Any?) : BaseApiHandler(sender) {

    class Result(sender: Any?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        ApkUpdateStore.saveUpdateInfo(null)
        Result(sender)
                .setError(errorCode, errorMsg)
                .post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val apkinfo = ApkUpdateStore.saveUpdateInfo(json)

        if (apkinfo != null) {
            Result(sender).post()
        } else {
            // A null return from the store is treated as an invalid reply and passed to
            // ApiErrorReporter instead of posting a Result here.
            ApiErrorReporter.handleInvalidResult(this, "ApkUpdateHandler updateInfo is null")
        }
    }
}
