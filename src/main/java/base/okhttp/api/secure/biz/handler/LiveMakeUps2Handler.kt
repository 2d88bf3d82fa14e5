/*
 * Parses MakeUpEntity values from the response and posts the list. When the list is non-empty, it
 * saves the raw JSON under MAKEUP2_CACHE_KEY. A failed request posts a null list with the error
 * code and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.PaymentRecordParser
import base.okhttp.utils.ApiBaseResult
import com.live.bottommenu.beauty.entity.MakeUpEntity
import support.util.cache.BeautyDataCache

class LiveMakeUps2Handler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(jsonWrapper: JsonWrapper) {
        val makeUpList = PaymentRecordParser.parseMakeUpEntities(jsonWrapper)
        // The size check keeps an empty response from being written to this cache key by this
        // call.
        if (makeUpList.size > 0) {
            BeautyDataCache.save(BeautyDataCache.MAKEUP2_CACHE_KEY, jsonWrapper.toString())
        }
        Result(sender, makeUpList).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null).setError(errorCode, msg).post()
    }

    class Result(sender: Any?,
                 var makeups: List<MakeUpEntity>?) : ApiBaseResult(sender)

}
