/*
 * Delivers one page of payment records parsed by PaymentRecordParser. Both callbacks post a Result
 * tagged with curPage, so the receiver can tell which page answered; on failure the list is null
 * and the error code and message are attached.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.PaymentRecordParser
import base.okhttp.utils.ApiBaseResult
import com.live.common.old.bean.PaymentRecordBean

class LivePaymentRecordHandler(sender: Any?, private val curPage: Int) : BaseApiHandler(sender) {
    override fun onSuccess(json: JsonWrapper) {
        val dataList = PaymentRecordParser.parsePaymentRecords(json)
        Result(sender, curPage, dataList).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, curPage, null).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, val curPage: Int, var dataList: List<PaymentRecordBean>?) :
        ApiBaseResult(sender)
}
