/*
 * Parses the bill filter list with PaymentRecordParser and posts it to the sender only when it has
 * at least one item; an empty list is reported as an error instead.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.PaymentRecordParser
import base.okhttp.utils.ApiBaseResult
import com.live.common.old.bean.BillFilterItem

class LivePaymentRecordFilterHandler(sender: Any?) : BaseApiHandler(sender) {

    /**
     * Failures post nothing, so the sender gets no Result on error.
     */
    override fun onFailure(errorCode: Int, msg: String?) {

    }

    override fun onSuccess(json: JsonWrapper) {
        val list = PaymentRecordParser.parseBillFilters(json)
        if (list.isNotEmpty()) {
            Result(sender, list).post()
        } else {
            ApiErrorReporter.ApiLogger.reportError(this, "LivePaymentRecordFilterHandler filters is empty")
        }
    }

    class Result(sender: Any?, var filters: List<BillFilterItem>?) : ApiBaseResult(sender)
}
