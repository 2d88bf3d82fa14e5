/*
 * Handles the response that lists family applications. A non-null JSON body is parsed into a
 * FamilyApplyModel and posted in a Result for the sender. An empty body or a request failure posts
 * a Result with a null model, and the failure also carries its error code and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.family.model.FamilyApplyModel
import core.common.log.Logger

class FamilyApplyListHandler(sender: Any?) : BaseApiHandler(sender) {
    override fun onSuccess(json: JsonWrapper) {
        Logger.d("FamilyApplyListHandler onSuccess:" + json.toString())
        if (ObjectUtils.isNotNull(json) && json.isNotNull) {
            val model = FamilyApplyModel.parse(json)
            Result(sender, model).post()
        } else {
            Result(sender, null).post()
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, var model: FamilyApplyModel?) : ApiBaseResult(sender)
}
