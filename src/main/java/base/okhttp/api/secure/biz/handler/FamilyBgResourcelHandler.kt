/*
 * Turns a JSON array of strings into a list of family background resources and posts it to the
 * sender. A failure is first passed to ApiErrorHandler and then posted as a Result with a null
 * list.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorHandler
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import core.common.log.Logger

class FamilyBgResourcelHandler(sender: Any?) : BaseApiHandler(sender){
    override fun onSuccess(json: JsonWrapper) {
        val list = ArrayList<String>()
        // A body that is not an array yields an empty list rather than null, so a null list in
        // Result appears only on failure.
        if (json.isArray) {
            val count = json.size()
            for (i in 0 until count) {
                val value = json.getArrayNodeValue(i)
                list.add(value)
            }
        }
        Logger.d("Family bg Resource json: $json")
        Result(sender, list).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        ApiErrorHandler.handleError(errorCode, msg)
        Result(sender, null).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, var list: ArrayList<String>?) : ApiBaseResult(sender)
}
