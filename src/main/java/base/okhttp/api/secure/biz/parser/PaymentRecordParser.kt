package base.okhttp.api.secure.biz.parser

import base.common.json.JsonWrapper
import com.live.common.old.bean.BillFilterItem
import com.live.common.old.bean.PaymentRecordBean

/**
 * Reads the bills answers: the filters a user can list bills by, and one page of bills.
 */
object PaymentRecordParser {
    @JvmStatic
    fun parseBillFilters(json: JsonWrapper): List<BillFilterItem> =
        json.getJsonNodeList("filters").map { BillFilterItem(it.getInt("type"), it.getInt("billType"), it.getString("name")) }

    @JvmStatic
    fun parsePaymentRecords(json: JsonWrapper): List<PaymentRecordBean> =
        json.getJsonNodeList("records").map { PaymentRecordBean(it.getString("title"), it.getLong("coins"), it.getLong("time")) }
}
