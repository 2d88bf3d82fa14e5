/*
 * Turns the rank list reply into a FamilyRankListModel via fromJson and posts it in a Result. On
 * failure the Result carries a null model and the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.family.model.FamilyRankListModel
import core.common.log.Logger

/**
 * 家族排行榜Handler
 *
 */
class FamilyRankListHandler(o: Any?) : BaseApiHandler(o) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, null).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        Logger.debug("FamilyRankListHandler onSuccess:$json")
        // A null wrapper, or one holding a null value, still produces a callback, with a null
        // model and no error set.
        if (!ObjectUtils.isNotNull(json) || !json.isNotNull) {
            Result(sender, null).post()
            return
        }
        val model = FamilyRankListModel.fromJson(json)

        Result(sender, model).post()

    }

    class Result(o: Any?, var model: FamilyRankListModel?) : ApiBaseResult(o)
}
