/*
 * Fetches saved payout account details for the Google Pay cash-out form. It posts them in the same
 * BankInfoEntity type used for bank details. A null entity is posted both on failure and when no
 * account data is present.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.live.common.old.bean.BankInfoEntity

/**
 * 钻石提现googlepay 拿输入框数据
 */
class DiamondGetGpayInfoHandler(sender: Any?) : BaseApiHandler(sender) {

    class Result(sender: Any?, var bankInfoEntity: BankInfoEntity?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender, null)
                .setError(errorCode, errorMsg)
                .post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val bankinfo = this.parseGpayInfo(json)
        Result(sender, bankinfo)
                .post()
    }

    /**
     * Returns null when the reply or the gpayInfo node is null or empty. Otherwise it sets only
     * name and gpayAccount, from accountName and accountNumber.
     */
    private fun parseGpayInfo(result: JsonWrapper?): BankInfoEntity? {
        if (result == null || result.isNull()) {
            return null
        }
        val infoNode = result.getJsonNode("gpayInfo")
        if (infoNode == null || infoNode.isEmpty()) {
            return null
        }

        val diamondBankInfo = BankInfoEntity()
        diamondBankInfo.name = infoNode.getDecodedString("accountName")
        diamondBankInfo.gpayAccount = infoNode.getDecodedString("accountNumber")
        return diamondBankInfo
    }
}
