/*
 * Parses makeup items from the response and posts them. When at least one item is found, it saves
 * the raw JSON under the makeup cache key. A failed request posts a null list with the error code
 * and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.PaymentRecordParser
import base.okhttp.utils.ApiBaseResult
import com.live.common.old.bean.MakeUpItem
import support.util.cache.BeautyDataCache

class LiveMakeUpHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(jsonWrapper: JsonWrapper) {

        val makeUps = PaymentRecordParser.parseMakeUpItems(jsonWrapper)

        // An empty result skips the save, so this call does not write an empty response to the
        // cache.
        if (makeUps.size > 0) {
            BeautyDataCache.save(BeautyDataCache.MAKEUP_CACHE_KEY, jsonWrapper.toString())
        }
        Result(sender, makeUps).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null).setError(errorCode, msg).post()
    }

    class Result(sender: Any?,
                 var makeUps: List<MakeUpItem>?) : ApiBaseResult(sender)

}
