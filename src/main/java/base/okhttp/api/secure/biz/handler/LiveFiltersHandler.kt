/*
 * Parses beauty filters from the response and posts the list. When the list is non-empty, it also
 * keeps the raw JSON in BeautyDataCache under the filter key. A failed request posts null with the
 * error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.PaymentRecordParser
import base.okhttp.utils.ApiBaseResult
import com.live.bottommenu.beauty.entity.FilterEntity
import support.util.cache.BeautyDataCache

class LiveFiltersHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(jsonWrapper: JsonWrapper) {
        val filterList = PaymentRecordParser.parseFilters(jsonWrapper)
        // An empty parse skips the save, so this call never writes an empty response into the
        // cache.
        if (filterList.size > 0) {
            BeautyDataCache.save(BeautyDataCache.FILTER_CACHE_KEY, jsonWrapper.toString())
        }
        Result(sender, filterList).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null).setError(errorCode, msg).post()
    }


    class Result(sender: Any?,
                 var filters: List<FilterEntity>?) : ApiBaseResult(sender)
}
